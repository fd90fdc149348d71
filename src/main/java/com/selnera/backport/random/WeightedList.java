/*
 * The newer game's weighted list: entries drawn with probability in proportion to their weight.
 */
package com.selnera.backport.random;

import com.mojang.serialization.Codec;

import java.util.List;
import java.util.Optional;

import net.minecraft.util.RandomSource;

/**
 * The class keeps an unmodifiable copy of its entries and caches their summed weight. Draws go
 * through getRandom.
 */
public final class WeightedList<T> {

    private final List<Weighted<T>> entries;
    private final int totalWeight;

    /**
     * The sum is taken from the argument list, which holds the same entries as the copy. An empty
     * list gives a total of 0.
     */
    private WeightedList(List<Weighted<T>> entries) {
        this.entries = List.copyOf(entries);
        this.totalWeight = entries.stream().mapToInt(Weighted::weight).sum();
    }

    public static <T> WeightedList<T> of(List<Weighted<T>> entries) {
        return new WeightedList<>(entries);
    }

    public static <T> Codec<WeightedList<T>> codec(Codec<T> valueCodec) {
        // Data is a list of {"data", "weight"} objects. The Weighted codec rejects weights below 1
        // on read, and entries are written back in the order they are held.
        return Weighted.codec(valueCodec).listOf().xmap(WeightedList::of, WeightedList::unwrap);
    }

    public List<Weighted<T>> unwrap() {
        return entries;
    }

    public Optional<T> getRandom(RandomSource random) {
        // The empty check comes first because nextInt needs a positive bound.
        if (totalWeight == 0) return Optional.empty();
        // Weights 3 and 1 give a total of 4, so the roll is 0 to 3. A roll of 0, 1 or 2 goes below
        // zero after the first entry is subtracted. A roll of 3 reaches 0, then -1 at the second
        // entry, so each entry is picked in proportion to its weight.
        int roll = random.nextInt(totalWeight);
        for (Weighted<T> entry : entries) {
            roll -= entry.weight();
            if (roll < 0) return Optional.of(entry.value());
        }
        return Optional.empty();
    }
}
