/*
 * Grows branching coral columns on silt under the water of a body whose sea level is passed in.
 * Each of 16 random attempts needs a loaded, water-like cell with silt beneath it, below sea
 * level. The silt becomes a coral block, a column of coral blocks then rises with random sideways
 * drift and side growths, and a coral tip caps it. isWaterMaterial decides which blocks count as
 * water. The return value tells whether any column was started.
 */
package com.ralvetix.dim;

import com.selnera.blocks.ModBlocks;
import com.ralvetix.blocks.BlockKelp;
import com.ralvetix.blocks.BlockWaterPlant;
import com.ralvetix.blocks.FloraBlocksSpace;
import com.ralvetix.blocks.TerrainBlocksSpace;
import com.ralvetix.blocks.fluid.GenericFluidBlock;
import com.ralvetix.blocks.generic.BlockTallPlantWater;
import com.ralvetix.dim.legacy.LegacyDecorWorld;
import com.ralvetix.dim.legacy.feature.LegacyFeature;

import java.util.Random;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class WorldGenWaterCoral implements LegacyFeature {
    private final int seaLevel;

    public WorldGenWaterCoral(int seaLevel) {
        this.seaLevel = seaLevel;
    }

    @Override
    public boolean generate(LegacyDecorWorld world, Random rand, int x, int y, int z) {
        boolean started = false;

        for(int l = 0; l < 16; ++l) {
            int px = x + rand.nextInt(8) - rand.nextInt(8);
            int py = y + rand.nextInt(4) - rand.nextInt(4);
            int pz = z + rand.nextInt(8) - rand.nextInt(8);

            // Every condition must hold: the cell exists, sits at least two below sea level, holds
            // a water-like block, and rests on Laythe silt.
            if (world.blockExists(px, py, pz) && py < this.seaLevel - 1 && isWaterMaterial(world.getBlock(px, py, pz)) && world.is(px, py - 1, pz, TerrainBlocksSpace.LAYTHE_SILT.get())) {
                // Adding 8 and taking the remainder only rotates the uniform draw, so every coral
                // kind stays equally likely and the index stays in range for both block arrays.
                int kindMeta = (rand.nextInt(FloraBlocksSpace.Coral.values().length) + 8) % FloraBlocksSpace.Coral.values().length;
                BlockState coralBlock = FloraBlocksSpace.LAYTHE_CORAL_BLOCK[kindMeta].get().defaultBlockState();
                BlockState coral = FloraBlocksSpace.LAYTHE_CORAL[kindMeta].get().defaultBlockState();
                // The silt itself is replaced, so each column is rooted in a coral block.
                world.setBlock(px, py - 1, pz, coralBlock, 2);
                int oy = 0;
                int ox = 0;
                int oz = 0;

                // The column stops after 8 blocks or at three below sea level, whichever comes
                // first. With a one-in-two break at the start of each step, tall columns are rare.
                while (oy < 8 && py + oy <= this.seaLevel - 3) {
                    if (rand.nextBoolean()) {
                        break;
                    }

                    // Half the steps drift one block along x or along z, so the column wanders
                    // instead of rising straight.
                    if (rand.nextBoolean()) {
                        if (rand.nextBoolean()) {
                            ox += rand.nextBoolean() ? 1 : -1;
                        } else {
                            oz += rand.nextBoolean() ? 1 : -1;
                        }
                    }

                    int xc = px + ox;
                    int yc = py + oy;
                    int zc = pz + oz;

                    if (world.blockExists(xc, yc, zc)) {
                        world.setBlock(xc, yc, zc, coralBlock, 2);
                    }

                    // Each of the four sides independently gets a coral growth half the time, and
                    // it may overwrite neighbouring blocks.
                    if (rand.nextBoolean() && world.blockExists(xc + 1, yc, zc)) {
                        world.setBlock(xc + 1, yc, zc, coral, 2);
                    }

                    if (rand.nextBoolean() && world.blockExists(xc - 1, yc, zc)) {
                        world.setBlock(xc - 1, yc, zc, coral, 2);
                    }

                    if (rand.nextBoolean() && world.blockExists(xc, yc, zc + 1)) {
                        world.setBlock(xc, yc, zc + 1, coral, 2);
                    }

                    if (rand.nextBoolean() && world.blockExists(xc, yc, zc - 1)) {
                        world.setBlock(xc, yc, zc - 1, coral, 2);
                    }
                    ++oy;
                }
                // After the loop oy points one above the last column block, so the tip sits on
                // top. If the loop broke at once, oy is 0 and the tip fills the starting water
                // cell above the new base.
                if (world.blockExists(px + ox, py + oy, pz + oz)) {
                    world.setBlock(px + ox, py + oy, pz + oz, coral, 2);
                }
                started = true;
            }
        }

        return started;
    }

    public static boolean isWaterMaterial(BlockState state) {
        Block block = state.getBlock();
        // Vanilla water, the water-plant, kelp and water tall-plant blocks, any generic fluid
        // block, and the sulfuric and schrabidic fluid blocks all count as water here.
        return state.is(Blocks.WATER) || block instanceof BlockWaterPlant
                || block instanceof BlockKelp
                || block instanceof BlockTallPlantWater
                || block instanceof GenericFluidBlock
                || block == ModBlocks.SULFURIC_ACID_BLOCK.get() || block == ModBlocks.SCHRABIDIC_BLOCK.get();
    }
}
