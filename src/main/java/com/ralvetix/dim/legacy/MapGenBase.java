/*
 * The frame of a terrain pass whose features start in one chunk and may reach into others: for the
 * chunk being built, every chunk within range gets a random seeded from the world seed, its
 * position and the pass's kind, and may place its feature into the buffer. A feature is worked out
 * the same way each time, so it joins up across chunk edges.
 */
package com.ralvetix.dim.legacy;

import java.util.Random;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

import org.jspecify.annotations.Nullable;

public abstract class MapGenBase {

    /** How many chunks around the one being built may reach into it. */
    protected int range = 8;

    protected LegacyWorld worldObj;

    public void generate(LegacyWorld world, int chunkX, int chunkZ, BlockState[] blocks) {
        this.worldObj = world;
        Random seeds = new Random(world.getSeed() ^ getClass().getName().hashCode());
        long xSeed = seeds.nextLong() | 1L;
        long zSeed = seeds.nextLong() | 1L;
        for (int sx = chunkX - range; sx <= chunkX + range; sx++) {
            for (int sz = chunkZ - range; sz <= chunkZ + range; sz++) {
                Random rand = new Random(sx * xSeed ^ sz * zSeed ^ world.getSeed());
                recursiveGenerate(rand, sx, sz, chunkX, chunkZ, blocks);
            }
        }
    }

    /** Places what starts in chunk sourceX, sourceZ into the buffer of chunk chunkX, chunkZ. */
    protected abstract void recursiveGenerate(Random rand, int sourceX, int sourceZ, int chunkX, int chunkZ, BlockState[] blocks);

    /** The highest y of the column x, z (0-15) that holds ground: a block other than air and the sea, or -1. */
    protected int groundTop(BlockState[] blocks, int x, int z) {
        int height = blocks.length / 256;
        int column = (z * 16 + x) * height;
        Block sea = worldObj.getSeaBlock();
        for (int y = height - 1; y >= 0; y--) {
            BlockState state = blocks[column + y];
            if (state != null && !state.isAir() && (sea == null || !state.is(sea))) {
                return y;
            }
        }
        return -1;
    }

    /** What an emptied cell at height y holds: the sea below the sea level, air above. */
    protected @Nullable BlockState emptied(int y) {
        Block sea = worldObj.getSeaBlock();
        return sea != null && y < worldObj.getSeaLevel() ? sea.defaultBlockState() : null;
    }
}
