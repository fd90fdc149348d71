/*
 * The Tom impact's crater: a bowl of the given radius carved around a centre, deepest in the
 * middle. Each column inside is cleared down to its floor, crusted with obsidian below and floored
 * with lava; then every carved column gets a halo, an obsidian wall up to the lowest floor of its
 * neighbours, so their lava stays put. The work collects its block writes per column and puts
 * them into the level at the end.
 */
package com.selnera.explosion;

import it.unimi.dsi.fastutil.longs.Long2ObjectOpenHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunkSection;

public class ExplosionTom {

    public final Level level;
    public final int posX, posY, posZ, radius;

    public ExplosionTom(Level level, int x, int y, int z, int radius) {
        this.level = level;
        this.posX = x;
        this.posY = y;
        this.posZ = z;
        this.radius = radius;
    }

    /** Carves the whole crater. */
    public void explode() {
        new CraterWork().run();
    }

    private double distance(int x, int z) {
        return Math.sqrt((double) (x - posX) * (x - posX) + (double) (z - posZ) * (z - posZ));
    }

    /** The crater floor at column x, z: radius deep at the centre, rising to the rim. */
    public int floor(int x, int z) {
        return depth(x, z);
    }

    private int depth(int x, int z) {
        double d = distance(x, z);
        return posY - (int) Math.sqrt(Math.max(0, (double) radius * radius - d * d));
    }

    private static long pack(int x, int y, int z) {
        return ((long) (x & 0x3FFFFFF) << 38) | ((long) (z & 0x3FFFFFF) << 12) | (y & 0xFFF);
    }

    private static BlockPos unpack(long packed) {
        return new BlockPos((int) (packed >> 38), (int) (packed << 52 >> 52), (int) (packed << 26 >> 38));
    }

    /** One pass over the crater's columns. */
    class CraterWork {
        /** Least behaviour: the stand-in level is written through the collected writes, so no chunk sections are read. */
        private final LevelChunkSection[] sections = new LevelChunkSection[0];
        private final Long2ObjectOpenHashMap<BlockState> writes = new Long2ObjectOpenHashMap<>();

        void run() {
            for (int x = posX - radius; x <= posX + radius; x++) {
                for (int z = posZ - radius; z <= posZ + radius; z++) {
                    if (distance(x, z) <= radius) carveColumn(sections, writes, x & 15, z & 15, x, z);
                }
            }
            for (int x = posX - radius; x <= posX + radius; x++) {
                for (int z = posZ - radius; z <= posZ + radius; z++) {
                    if (distance(x, z) <= radius) haloColumn(sections, writes, x & 15, z & 15, x, z);
                }
            }
            writes.forEach((packed, state) -> level.setBlock(unpack(packed), state, 3));
        }

        private void carveColumn(LevelChunkSection[] sections, Long2ObjectOpenHashMap<BlockState> writes, int lx, int lz, int x, int z) {
            int floor = floor(x, z);
            for (int y = floor + 1; y <= posY + radius; y++) writes.put(pack(x, y, z), Blocks.AIR.defaultBlockState());
            writes.put(pack(x, floor - 1, z), Blocks.OBSIDIAN.defaultBlockState());
            writes.put(pack(x, floor, z), Blocks.LAVA.defaultBlockState());
        }

        private void haloColumn(LevelChunkSection[] sections, Long2ObjectOpenHashMap<BlockState> writes, int lx, int lz, int x, int z) {
            int lowest = Math.min(Math.min(floor(x + 1, z), floor(x - 1, z)), Math.min(floor(x, z + 1), floor(x, z - 1)));
            if (lowest == Integer.MAX_VALUE) return;
            int top = Math.max(lowest, posY - radius);
            for (int y = depth(x, z) + 1; y <= top; y++) writes.put(pack(x, y, z), Blocks.OBSIDIAN.defaultBlockState());
        }
    }
}
