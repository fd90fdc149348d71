/* Deep deposits: rare round masses of ore in deep rock, low in the world. */
package com.ralvetix.dim.legacy.feature;

import com.ralvetix.dim.legacy.LegacyDecorWorld;

import java.util.Random;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public final class DepthDeposit {

    private DepthDeposit() {
    }

    /**
     * One time in chance, a deposit of about the given radius at a random spot of the chunk whose
     * lowest corner is x, z, at a height from y to y + yRange - 1. Of the target blocks inside it,
     * a share fill (0-1) becomes ore and the rest the filler, so the ore sits in its own deep rock.
     */
    public static void generateCondition(LegacyDecorWorld world, int x, int y, int yRange, int z, int size, double fill,
            BlockState ore, Random rand, int chance, Block target, BlockState filler) {
        if (chance <= 0 || rand.nextInt(chance) != 0) {
            return;
        }
        int cx = x + rand.nextInt(16);
        int cy = y + (yRange > 0 ? rand.nextInt(yRange) : 0);
        int cz = z + rand.nextInt(16);
        for (int bx = cx - size; bx <= cx + size; bx++) {
            for (int by = cy - size; by <= cy + size; by++) {
                for (int bz = cz - size; bz <= cz + size; bz++) {
                    double dx = bx - cx;
                    double dy = by - cy;
                    double dz = bz - cz;
                    if (dx * dx + dy * dy + dz * dz > size * size || !world.blockExists(bx, by, bz) || !world.is(bx, by, bz, target)) {
                        continue;
                    }
                    world.setBlock(bx, by, bz, rand.nextDouble() < fill ? ore : filler, 2);
                }
            }
        }
    }
}
