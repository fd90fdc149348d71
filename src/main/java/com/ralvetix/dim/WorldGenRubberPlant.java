/*
 * Scatters rubber flora around a point: 64 random attempts place small plants on rubber grass and
 * occasionally a cactus on vinyl sand. In the Tekto forest biome a second pass at each grass spot
 * replaces the plant with denser growth. The two helpers map enum constants to the matching
 * registered blocks by ordinal. It returns whether any grass spot was planted.
 */
package com.ralvetix.dim;

import com.ralvetix.blocks.FloraBlocksSpace;
import com.ralvetix.blocks.TerrainBlocksSpace;
import com.ralvetix.dim.legacy.LegacyDecorWorld;
import com.ralvetix.dim.legacy.feature.LegacyFeature;
import com.ralvetix.dim.tekto.biome.BiomeGenBaseTekto;

import java.util.Random;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class WorldGenRubberPlant implements LegacyFeature {

    @Override
    public boolean generate(LegacyDecorWorld world, Random rand, int x, int y, int z) {
        boolean planted = false;
        // The biome is sampled once at the origin, so every attempt follows that one biome even if
        // it lands across a boundary.
        BiomeGenBaseCelestial currentBiome = world.getBiomeGenForCoords(x, z);
        Block grass = FloraBlocksSpace.RUBBER_GRASS.get();
        Block sand = TerrainBlocksSpace.VINYL_SAND.get();

        for (int l = 0; l < 64; ++l) {
            // Each offset is the difference of two draws, so x and z stay within ±7 and y within
            // ±3, clustered near the origin.
            int px = x + rand.nextInt(8) - rand.nextInt(8);
            int py = y + rand.nextInt(4) - rand.nextInt(4);
            int pz = z + rand.nextInt(8) - rand.nextInt(8);

            if (world.is(px, py - 1, pz, grass)) {
                // Only the first three RubberPlant constants are ever chosen.
                world.setBlock(px, py, pz, plant(FloraBlocksSpace.RubberPlant.values()[rand.nextInt(3)]), 2);
                planted = true;
            } else if (world.is(px, py - 1, pz, sand) && rand.nextInt(64) == 0) {
                // The cactus goes at the column's top solid-or-liquid height, not at py, and does
                // not set the result flag.
                world.setBlock(px, world.getTopSolidOrLiquidBlock(px, pz), pz, tall(FloraBlocksSpace.RubberTall.CACT), 2);
            }

            // more tall flowers and cacti if in forest biome
            if (currentBiome == BiomeGenBaseTekto.forest && world.is(px, py - 1, pz, grass)) {
                // Both random choices are drawn on every forest grass hit, even though only one of
                // them is used.
                FloraBlocksSpace.RubberTall bush = rand.nextInt(2) == 0 ? FloraBlocksSpace.RubberTall.BUSH : FloraBlocksSpace.RubberTall.FLOWER;
                FloraBlocksSpace.RubberPlant other = FloraBlocksSpace.RubberPlant.values()[rand.nextInt(3)];
                if (rand.nextInt(4) == 0) {
                    // This overwrites the plant just placed above. It is a tall bush or flower one
                    // time in four, otherwise another small plant.
                    world.setBlock(px, py, pz, tall(bush), 2);
                } else {
                    world.setBlock(px, py, pz, plant(other), 2);
                }
                if (rand.nextInt(10) == 0) {
                    // One time in ten the spot is overwritten again with a cactus.
                    world.setBlock(px, py, pz, tall(FloraBlocksSpace.RubberTall.CACT), 2);
                }
                planted = true;
            }
        }

        return planted;
    }

    private static BlockState plant(FloraBlocksSpace.RubberPlant type) {
        // Indexing by ordinal requires the block arrays to follow enum declaration order.
        return FloraBlocksSpace.RUBBER_PLANT[type.ordinal()].get().defaultBlockState();
    }

    private static BlockState tall(FloraBlocksSpace.RubberTall type) {
        return FloraBlocksSpace.RUBBER_TALL[type.ordinal()].get().defaultBlockState();
    }
}
