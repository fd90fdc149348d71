/*
 * The root of a body's biome map: every cell takes one of the body's biomes at random, each as
 * likely as the others.
 */
package com.ralvetix.dim;

import com.ralvetix.dim.legacy.layer.GenLayer;

public class GenLayerCelestialBiomes extends GenLayer {

    private final int[] ids;

    public GenLayerCelestialBiomes(long seed, BiomeGenBaseCelestial... biomes) {
        super(seed);
        ids = new int[biomes.length];
        for (int i = 0; i < biomes.length; i++) {
            ids[i] = biomes[i].id;
        }
    }

    @Override
    public int[] getInts(int x, int z, int width, int depth) {
        int[] out = new int[width * depth];
        for (int j = 0; j < depth; j++) {
            for (int i = 0; i < width; i++) {
                out[i + j * width] = choose(x + i, z + j, 0, ids);
            }
        }
        return out;
    }
}
