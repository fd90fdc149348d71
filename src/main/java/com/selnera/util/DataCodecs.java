/*
 * Codec helpers of the core.
 */
package com.selnera.util;

import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.MapCodec;

import java.util.Map;
import java.util.Set;

public final class DataCodecs {

    private DataCodecs() {}

    /** The same map codec, except that decoding refuses a key it does not read. */
    public static <T> MapCodec<T> strict(MapCodec<T> codec) {
        return new MapCodec<>() {
            @Override
            public <O> DataResult<T> decode(DynamicOps<O> ops, Map<String, O> map) {
                // Each incoming key is checked against the wrapped codec's keys before anything is
                // decoded, so one extra field fails the whole map; a map of known keys only, or an
                // empty one, goes on to the wrapped decode.
                for (String key : map.keySet()) {
                    if (!codec.keys().contains(key)) return DataResult.error(() -> "Unknown field: " + key);
                }
                return codec.decode(ops, map);
            }

            @Override
            public <O> DataResult<Map<String, O>> encode(T input, DynamicOps<O> ops, Map<String, O> prefix) {
                // Encoding is left as the wrapped codec does it; only decoding is stricter.
                return codec.encode(input, ops, prefix);
            }

            @Override
            public Set<String> keys() {
                // The same key set that decode checks against.
                return codec.keys();
            }
        };
    }
}
