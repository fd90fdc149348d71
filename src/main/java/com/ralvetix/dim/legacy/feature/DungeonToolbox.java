/* Helpers for decoration passes that scatter several features over one chunk. */
package com.ralvetix.dim.legacy.feature;

import com.ralvetix.dim.legacy.LegacyDecorWorld;

import java.util.Random;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public final class DungeonToolbox {

    private DungeonToolbox() {
    }

    /**
     * Places veinCount veins of about veinSize ore each at random spots of the chunk whose lowest
     * corner is x, z, at heights from minY to minY + yRange - 1; each replaces only the target block.
     */
    public static void generateOre(LegacyDecorWorld world, Random rand, int x, int z, int veinCount, int veinSize,
            int minY, int yRange, BlockState ore, Block target) {
        WorldGenMinable vein = new WorldGenMinable(ore, veinSize, target);
        for (int i = 0; i < veinCount; i++) {
            int px = x + rand.nextInt(16);
            int py = minY + (yRange > 0 ? rand.nextInt(yRange) : 0);
            int pz = z + rand.nextInt(16);
            vein.generate(world, rand, px, py, pz);
        }
    }
}
