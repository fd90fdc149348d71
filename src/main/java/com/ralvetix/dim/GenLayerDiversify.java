/*
 * Mixes the body's biomes up again at the parent's scale: a cell holding one of the listed biomes
 * is, one time in chance, given one of them at random instead.
 */
package com.ralvetix.dim;

import com.ralvetix.dim.legacy.layer.GenLayer;

public class GenLayerDiversify extends GenLayer {

    private final int chance;
    private final int[] ids;

    public GenLayerDiversify(long salt, GenLayer parent, int chance, BiomeGenBaseCelestial... biomes) {
        super(salt, parent);
        this.chance = chance;
        ids = new int[biomes.length];
        for (int i = 0; i < biomes.length; i++) {
            ids[i] = biomes[i].id;
        }
    }

    @Override
    public int[] getInts(int x, int z, int width, int depth) {
        int[] out = parent.getInts(x, z, width, depth);
        for (int j = 0; j < depth; j++) {
            for (int i = 0; i < width; i++) {
                int index = i + j * width;
                if (listed(out[index]) && nextInt(x + i, z + j, 0, chance) == 0) {
                    out[index] = choose(x + i, z + j, 1, ids);
                }
            }
        }
        return out;
    }

    private boolean listed(int id) {
        for (int own : ids) {
            if (own == id) {
                return true;
            }
        }
        return false;
    }
}
