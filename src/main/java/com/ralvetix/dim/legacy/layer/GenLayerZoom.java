/*
 * Doubles the resolution of its parent. A cell over a parent cell's corner keeps that cell's
 * biome; a cell between two parent cells takes one of them at random; a cell between four takes
 * the biome most of them share, or one of them at random when none leads.
 */
package com.ralvetix.dim.legacy.layer;

public class GenLayerZoom extends GenLayer {

    public GenLayerZoom(long salt, GenLayer parent) {
        super(salt, parent);
    }

    @Override
    public int[] getInts(int x, int z, int width, int depth) {
        int px = x >> 1;
        int pz = z >> 1;
        int pw = ((x + width - 1) >> 1) - px + 2;
        int pd = ((z + depth - 1) >> 1) - pz + 2;
        int[] in = parent.getInts(px, pz, pw, pd);
        int[] out = new int[width * depth];
        for (int j = 0; j < depth; j++) {
            for (int i = 0; i < width; i++) {
                int ox = x + i;
                int oz = z + j;
                int cx = (ox >> 1) - px;
                int cz = (oz >> 1) - pz;
                int a = in[cx + cz * pw];
                int b = in[cx + 1 + cz * pw];
                int c = in[cx + (cz + 1) * pw];
                int d = in[cx + 1 + (cz + 1) * pw];
                out[i + j * width] = pick(ox >> 1, oz >> 1, ox & 1, oz & 1, a, b, c, d);
            }
        }
        return out;
    }

    /** The biome of the child at offset fx, fz in parent cell cx, cz, from that cell and its neighbours. */
    protected int pick(int cx, int cz, int fx, int fz, int a, int b, int c, int d) {
        if (fx == 0 && fz == 0) {
            return a;
        }
        if (fz == 0) {
            return choose(cx, cz, 0, a, b);
        }
        if (fx == 0) {
            return choose(cx, cz, 1, a, c);
        }
        return mode(cx, cz, a, b, c, d);
    }

    private int mode(int cx, int cz, int a, int b, int c, int d) {
        if (a == b && (a == c || a == d) || a == c && a == d) {
            return a;
        }
        if (b == c && b == d) {
            return b;
        }
        if (a == b || a == c || a == d) {
            return a;
        }
        if (b == c || b == d) {
            return b;
        }
        if (c == d) {
            return c;
        }
        return choose(cx, cz, 2, a, b, c, d);
    }
}
