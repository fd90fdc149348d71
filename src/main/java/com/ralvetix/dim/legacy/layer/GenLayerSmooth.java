/*
 * Smooths its parent at the same scale: a cell whose neighbours on both sides along one axis agree
 * takes their biome (one pair at random when both axes agree); otherwise it keeps its own.
 */
package com.ralvetix.dim.legacy.layer;

public class GenLayerSmooth extends GenLayer {

    public GenLayerSmooth(long salt, GenLayer parent) {
        super(salt, parent);
    }

    @Override
    public int[] getInts(int x, int z, int width, int depth) {
        int pw = width + 2;
        int[] in = parent.getInts(x - 1, z - 1, pw, depth + 2);
        int[] out = new int[width * depth];
        for (int j = 0; j < depth; j++) {
            for (int i = 0; i < width; i++) {
                int centre = in[i + 1 + (j + 1) * pw];
                int west = in[i + (j + 1) * pw];
                int east = in[i + 2 + (j + 1) * pw];
                int north = in[i + 1 + j * pw];
                int south = in[i + 1 + (j + 2) * pw];
                int value = centre;
                if (west == east && north == south) {
                    value = choose(x + i, z + j, 0, west, north);
                } else if (west == east) {
                    value = west;
                } else if (north == south) {
                    value = north;
                }
                out[i + j * width] = value;
            }
        }
        return out;
    }
}
