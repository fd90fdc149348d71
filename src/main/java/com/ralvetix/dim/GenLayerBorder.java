/*
 * Works on the edge between two biomes at the parent's scale: a cell of biome next that touches
 * biome from on any of its four sides becomes biome to. Given (canyon, plains, canyon) canyons
 * grow into the plains by one cell; given (plains, canyon, plains) they shrink back by one.
 */
package com.ralvetix.dim;

import com.ralvetix.dim.legacy.layer.GenLayer;

public class GenLayerBorder extends GenLayer {

    private final int from;
    private final int next;
    private final int to;

    public GenLayerBorder(long salt, GenLayer parent, BiomeGenBaseCelestial from, BiomeGenBaseCelestial next,
            BiomeGenBaseCelestial to) {
        super(salt, parent);
        this.from = from.id;
        this.next = next.id;
        this.to = to.id;
    }

    @Override
    public int[] getInts(int x, int z, int width, int depth) {
        int pw = width + 2;
        int[] in = parent.getInts(x - 1, z - 1, pw, depth + 2);
        int[] out = new int[width * depth];
        for (int j = 0; j < depth; j++) {
            for (int i = 0; i < width; i++) {
                int centre = in[i + 1 + (j + 1) * pw];
                boolean touches = in[i + (j + 1) * pw] == from || in[i + 2 + (j + 1) * pw] == from
                        || in[i + 1 + j * pw] == from || in[i + 1 + (j + 2) * pw] == from;
                out[i + j * width] = centre == next && touches ? to : centre;
            }
        }
        return out;
    }
}
