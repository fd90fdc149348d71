/*
 * Blows its parent up four times into block resolution: each parent cell gets one point jittered
 * inside it, and every block takes the biome of the nearest point among the cells around it, so
 * biome borders become irregular cell edges instead of staircases.
 */
package com.ralvetix.dim.legacy.layer;

public class GenLayerVoronoiZoom extends GenLayer {

    public GenLayerVoronoiZoom(long salt, GenLayer parent) {
        super(salt, parent);
    }

    /** The quarter-resolution layer this one zooms. */
    public GenLayer parent() {
        return parent;
    }

    @Override
    public int[] getInts(int x, int z, int width, int depth) {
        int px = (x >> 2) - 1;
        int pz = (z >> 2) - 1;
        int pw = ((x + width - 1) >> 2) - px + 2;
        int pd = ((z + depth - 1) >> 2) - pz + 2;
        int[] in = parent.getInts(px, pz, pw, pd);
        int[] out = new int[width * depth];
        for (int j = 0; j < depth; j++) {
            for (int i = 0; i < width; i++) {
                int bx = x + i;
                int bz = z + j;
                int cx = bx >> 2;
                int cz = bz >> 2;
                double best = Double.MAX_VALUE;
                int value = 0;
                for (int dz = -1; dz <= 1; dz++) {
                    for (int dx = -1; dx <= 1; dx++) {
                        int nx = cx + dx;
                        int nz = cz + dz;
                        double pointX = nx * 4 + 0.4 + 3.2 * nextDouble(nx, nz, 0);
                        double pointZ = nz * 4 + 0.4 + 3.2 * nextDouble(nx, nz, 1);
                        double ex = bx + 0.5 - pointX;
                        double ez = bz + 0.5 - pointZ;
                        double dist = ex * ex + ez * ez;
                        if (dist < best) {
                            best = dist;
                            value = in[nx - px + (nz - pz) * pw];
                        }
                    }
                }
                out[i + j * width] = value;
            }
        }
        return out;
    }
}
