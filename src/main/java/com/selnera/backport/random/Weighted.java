/*
 * A value with a positive weight, as the newer game's weighted lists hold them. In data:
 * {"data": value, "weight": n}.
 */
package com.selnera.backport.random;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public record Weighted<T>(T value, int weight) {

    public static <T> Codec<Weighted<T>> codec(Codec<T> valueCodec) {
        return RecordCodecBuilder.create(i -> i.group(
                valueCodec.fieldOf("data").forGetter(Weighted::value),
                Codec.intRange(1, Integer.MAX_VALUE).fieldOf("weight").forGetter(Weighted::weight)
        ).apply(i, Weighted::new));
    }
}
