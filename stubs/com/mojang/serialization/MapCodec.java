/* Stand-in for the game's codec library: reads and writes A as named fields of a map. */
package com.mojang.serialization;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public abstract class MapCodec<A> {
    public abstract <T> DataResult<A> decode(DynamicOps<T> ops, Map<String, T> map);

    /** Adds this codec's fields to the mutable prefix map and returns it. */
    public abstract <T> DataResult<Map<String, T>> encode(A input, DynamicOps<T> ops, Map<String, T> prefix);

    /** The field names this codec reads. */
    public abstract Set<String> keys();

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return new RecordCodecBuilder<>(this, getter);
    }

    public <S> MapCodec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return flatXmap(a -> DataResult.success(to.apply(a)), s -> DataResult.success(from.apply(s)));
    }

    /** The check runs after decoding and before encoding. */
    public MapCodec<A> validate(Function<A, DataResult<A>> check) {
        return flatXmap(check, check);
    }

    /** Reads a map whose keys are strings in the given format, and writes one (merged into a non-empty prefix). */
    public Codec<A> codec() {
        MapCodec<A> self = this;
        return new Codec<>() {
            @Override public <T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T input) {
                return ops.getMap(input).flatMap(entries -> {
                    Map<String, T> fields = new LinkedHashMap<>();
                    for (Map.Entry<T, T> entry : entries.entrySet()) {
                        DataResult<String> key = ops.getStringValue(entry.getKey());
                        // In this stub, one key that isn't a string fails the whole decode. The
                        // library's map codecs only look up their own fields by string key and
                        // never check the other keys.
                        if (key.isError()) return DataResult.error(() -> "Map key is not a string: " + entry.getKey());
                        fields.put(key.getOrThrow(), entry.getValue());
                    }
                    return self.decode(ops, fields);
                }).map(value -> Pair.of(value, input));
            }

            @Override public <T> DataResult<T> encode(A input, DynamicOps<T> ops, T prefix) {
                DataResult<Map<T, T>> start = prefix.equals(ops.empty()) ? DataResult.success(Map.of()) : ops.getMap(prefix);
                return start.flatMap(existing -> self.encode(input, ops, new LinkedHashMap<>()).map(fields -> {
                    Map<T, T> merged = new LinkedHashMap<>(existing);
                    fields.forEach((key, value) -> merged.put(ops.createString(key), value));
                    return ops.createMap(merged);
                }));
            }
        };
    }

    <S> MapCodec<S> flatXmap(Function<? super A, DataResult<S>> to, Function<? super S, DataResult<A>> from) {
        MapCodec<A> self = this;
        return new MapCodec<>() {
            @Override public Set<String> keys() { return self.keys(); }

            @Override public <T> DataResult<S> decode(DynamicOps<T> ops, Map<String, T> map) {
                return self.decode(ops, map).flatMap(to);
            }

            @Override public <T> DataResult<Map<String, T>> encode(S input, DynamicOps<T> ops, Map<String, T> prefix) {
                return from.apply(input).flatMap(a -> self.encode(a, ops, prefix));
            }
        };
    }
}
