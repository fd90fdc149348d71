/*
 * Scatters candidate columns around (x, z) and cracks only those where a fixed-seed Perlin noise
 * value reaches 0.9. A cracked column is scanned down up to four levels from the motion-blocking
 * surface, where rubber plants die, rubber grass becomes silt, or the first crackable block loses
 * its support. fall then either spawns a falling entity or drops the block straight down.
 */
package com.ralvetix.world.feature;

import com.selnera.blocks.ModBlocks;
import com.selnera.entity.item.EntityFallingBlockNT;
import com.selnera.lib.Library;
import com.ralvetix.blocks.FloraBlocksSpace;
import com.ralvetix.blocks.TerrainBlocksSpace;
import com.ralvetix.dim.legacy.NoiseGeneratorPerlin;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FallingBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;

/**
 * Oil cracks through the ground: rubber plants above solid blocks die, rubber grass turns to silt, and
 * silt, vinyl sand, slaked sellafield or basalt loses the block beneath it, letting all but vinyl sand fall.
 * Crack positions follow a fixed-seed Perlin noise field, so they are a stable function of the column.
 */
public final class OilCrack {

    /**
     * Because the seed is fixed, the same world columns always pass the threshold; rand only
     * chooses which columns are tried.
     */
    private static final NoiseGeneratorPerlin CRACKS = new NoiseGeneratorPerlin(new Random(73470L), 4);

    private OilCrack() {
    }

    public static void generateCrack(ServerLevel level, RandomSource rand, int x, int z, int width, int count) {
        // Looked up on every call, and orElseThrow throws if no block is registered under that id.
        Block basalt = BuiltInRegistries.BLOCK.getOptional(Library.id("basalt")).orElseThrow();
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
        BlockPos.MutableBlockPos below = new BlockPos.MutableBlockPos();

        // Makes count * 10 attempts, so count 3 gives 30; each offset is a Gaussian scaled by
        // width and truncated toward zero, so most samples land within width blocks of the origin.
        for (int i = 0; i < count * 10; i++) {
            int rX = x + (int) (rand.nextGaussian() * width);
            int rZ = z + (int) (rand.nextGaussian() * width);
            // Scaling by 0.25 means adjacent columns sample nearby noise values, so passing
            // columns tend to cluster rather than scatter one by one.
            double val = CRACKS.getValue(rX * 0.25, rZ * 0.25);
            if (val < 0.9) continue;
            int rY = level.getHeight(Heightmap.Types.MOTION_BLOCKING, rX, rZ);

            // Visits y = rY, rY-1, rY-2 and rY-3, with under always the block directly below.
            for (int y = rY; y > rY - 4; y--) {
                BlockState under = level.getBlockState(below.set(rX, y - 1, rZ));
                BlockState ground = level.getBlockState(pos.set(rX, y, rZ));
                // Rubber plants die only over a solid conductor block; each one is swapped for the
                // dead block matching its index.
                if (under.isRedstoneConductor(level, below)) {
                    for (int type = 0; type < FloraBlocksSpace.RUBBER_PLANT.length; type++) {
                        if (ground.is(FloraBlocksSpace.RUBBER_PLANT[type].get()))
                            level.setBlock(pos, deadPlant(type).defaultBlockState(), 3);
                    }
                }
                // Rubber grass turning to silt ends this column's scan.
                if (ground.is(FloraBlocksSpace.RUBBER_GRASS.get())) {
                    level.setBlock(pos, TerrainBlocksSpace.RUBBER_SILT.get().defaultBlockState(), 3);
                    break;
                }
                if (ground.is(TerrainBlocksSpace.RUBBER_SILT.get()) || ground.is(TerrainBlocksSpace.VINYL_SAND.get())
                        || ground.is(ModBlocks.SELLAFIELD_SLAKED.get()) || ground.is(basalt)) {
                    // Blocks beneath with a destroy speed of -1, such as bedrock, are left alone
                    // and end the scan.
                    if (under.getDestroySpeed(level, below) == -1.0F) break;
                    // The support is removed first so the ground block can drop into it; vinyl
                    // sand is left hanging in place.
                    level.setBlock(below, Blocks.AIR.defaultBlockState(), 3);
                    if (!ground.is(TerrainBlocksSpace.VINYL_SAND.get()))
                        fall(level, x, z, pos.immutable(), ground);
                    break;
                }
            }
        }
    }

    private static Block deadPlant(int meta) {
        // Index 0 gives the dead plant, 1 dead grass, and any higher index the dead flower.
        return switch (meta) {
            case 0 -> ModBlocks.PLANT_DEAD.get();
            case 1 -> ModBlocks.PLANT_DEAD_GRASS.get();
            default -> ModBlocks.PLANT_DEAD_FLOWER.get();
        };
    }

    private static void fall(ServerLevel level, int x, int z, BlockPos pos, BlockState ground) {
        int range = 64;
        // With all chunks within 64 blocks of the origin loaded, the ground block becomes a
        // falling entity whose dropItem is cleared.
        if (level.hasChunksAt(x - range, z - range, x + range, z + range)) {
            level.setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
            EntityFallingBlockNT.fall(level, pos, ground).dropItem = false;
            return;
        }

        // Surrounding chunks not loaded: drop the block straight down instead of spawning an entity
        level.setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
        // Walks down while the block below is free: from y 70 with air at 69 and 68 and stone at
        // 67, the block lands at 68; if the walk reaches the minimum build height the block is
        // discarded.
        int y = pos.getY();
        while (y > level.getMinBuildHeight() && FallingBlock.isFree(level.getBlockState(pos.atY(y - 1)))) y--;
        if (y > level.getMinBuildHeight()) level.setBlock(pos.atY(y), ground, 3);
    }
}
