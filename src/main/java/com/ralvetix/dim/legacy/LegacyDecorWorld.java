/*
 * The world as decoration passes see it: block reads and writes by x, y, z over the level being
 * decorated, the biome of a column from the dimension's terrain, and the world seed. A position
 * "exists" when its chunk has terrain and its y is inside the level.
 */
package com.ralvetix.dim.legacy;

import com.ralvetix.dim.BiomeGenBaseCelestial;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;

public class LegacyDecorWorld {

    private final WorldGenLevel level;
    private final LegacyWorld terrain;

    public LegacyDecorWorld(WorldGenLevel level, LegacyWorld terrain) {
        this.level = level;
        this.terrain = terrain;
    }

    public WorldGenLevel level() {
        return level;
    }

    public long getSeed() {
        return level.getSeed();
    }

    public int getSeaLevel() {
        return terrain.getSeaLevel();
    }

    public BiomeGenBaseCelestial getBiomeGenForCoords(int x, int z) {
        return terrain.getBiomeGenForCoords(x, z);
    }

    public boolean blockExists(int x, int y, int z) {
        return y >= level.getMinY() && y < level.getMinY() + level.getHeight() && level.hasChunk(x >> 4, z >> 4);
    }

    public BlockState getBlock(int x, int y, int z) {
        return level.getBlockState(new BlockPos(x, y, z));
    }

    public boolean is(int x, int y, int z, Block block) {
        return getBlock(x, y, z).is(block);
    }

    public boolean isAirBlock(int x, int y, int z) {
        return getBlock(x, y, z).isAir();
    }

    public void setBlock(int x, int y, int z, BlockState state, int flags) {
        level.setBlock(new BlockPos(x, y, z), state, flags);
    }

    /** The y just above the highest solid or liquid block of the column. */
    public int getTopSolidOrLiquidBlock(int x, int z) {
        return level.getHeight(Heightmap.Types.MOTION_BLOCKING, x, z);
    }

    /** Places the fluid and schedules its tick, so it starts to flow. */
    public void flowLiquid(int x, int y, int z, BlockState fluid) {
        BlockPos pos = new BlockPos(x, y, z);
        level.setBlock(pos, fluid, 3);
        level.scheduleTick(pos, fluid.getBlock(), 1);
    }
}
