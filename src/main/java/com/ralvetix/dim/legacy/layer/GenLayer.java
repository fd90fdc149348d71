/*
 * One layer of a biome map: a grid of biome numbers at some scale, worked out from the layer it
 * wraps (its parent) or, for a root layer, from nothing. Every random choice is a hash of the world
 * seed, the layer's salt, the cell and which draw it is, so the same cell always comes out the same
 * whatever rectangle asks for it; a layer keeps no state but its seed.
 */
package com.ralvetix.dim.legacy.layer;

import org.jspecify.annotations.Nullable;

public abstract class GenLayer {

    private final long salt;
    protected final @Nullable GenLayer parent;
    private long worldSeed;

    protected GenLayer(long salt) {
        this(salt, null);
    }

    protected GenLayer(long salt, @Nullable GenLayer parent) {
        this.salt = salt;
        this.parent = parent;
    }

    /** Binds this layer and every layer beneath it to the world seed. */
    public void initWorldGenSeed(long seed) {
        worldSeed = mix(seed, salt);
        if (parent != null) {
            parent.initWorldGenSeed(seed);
        }
    }

    /**
     * The biome numbers of the rectangle whose lowest corner is x, z: width along x times depth
     * along z, stored row by row along z (index x + z * width).
     */
    public abstract int[] getInts(int x, int z, int width, int depth);

    /** A number from 0 to bound - 1 fixed by the seed, the cell x, z and the draw number. */
    protected int nextInt(int x, int z, int draw, int bound) {
        long h = mix(mix(mix(worldSeed, x), z), draw);
        return Math.floorMod(h, bound);
    }

    /** A number from 0 (inclusive) to 1 fixed like nextInt. */
    protected double nextDouble(int x, int z, int draw) {
        return (mix(mix(mix(worldSeed, x), z), draw) >>> 11) * 0x1.0p-53;
    }

    /** Picks one of the values by the draw. */
    protected int choose(int x, int z, int draw, int... values) {
        return values[nextInt(x, z, draw, values.length)];
    }

    private static long mix(long a, long b) {
        long h = a * 0x9E3779B97F4A7C15L + b;
        h = (h ^ (h >>> 30)) * 0xBF58476D1CE4E5B9L;
        h = (h ^ (h >>> 27)) * 0x94D049BB133111EBL;
        return h ^ (h >>> 31);
    }
}
