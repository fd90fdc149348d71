/* Stand-in for the game's per-level generation randomness: made from the world seed, it gives the climate sampler. */
package net.minecraft.world.level.levelgen;

import net.minecraft.world.level.biome.Climate;

public final class RandomState {
    private final long seed;
    private final Climate.Sampler sampler = new Climate.Sampler();

    private RandomState(long seed) {
        this.seed = seed;
    }

    public static RandomState create(long seed) { return new RandomState(seed); }

    public Climate.Sampler sampler() { return sampler; }

    @Override public String toString() { return "RandomState[" + seed + "]"; }
}
