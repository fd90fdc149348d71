/*
 * Stand-in for the game's chunk being generated: the block states of one 16-wide column of
 * sections, from minY up getHeight levels, held in an array until the level takes them in. Air is
 * kept as null.
 */
package net.minecraft.world.level.chunk;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class ChunkAccess implements LevelHeightAccessor {
    private final ChunkPos pos;
    private final int minY;
    private final int height;
    private final BlockState[] states;

    public ChunkAccess(ChunkPos pos, int minY, int height) {
        this.pos = pos;
        this.minY = minY;
        this.height = height;
        this.states = new BlockState[16 * 16 * height];
    }

    public ChunkPos getPos() { return pos; }

    @Override public int getMinY() { return minY; }
    @Override public int getHeight() { return height; }

    private int index(BlockPos pos) {
        int y = pos.getY() - minY;
        if (y < 0 || y >= height) return -1;
        return ((pos.getZ() & 15) * 16 + (pos.getX() & 15)) * height + y;
    }

    public BlockState getBlockState(BlockPos pos) {
        int i = index(pos);
        BlockState state = i < 0 ? null : states[i];
        return state == null ? Blocks.AIR.defaultBlockState() : state;
    }

    /** Puts the state at pos (outside the height range nothing happens) and returns the one it replaced. */
    public BlockState setBlockState(BlockPos pos, BlockState state, boolean isMoving) {
        BlockState old = getBlockState(pos);
        int i = index(pos);
        if (i >= 0) states[i] = state == null || state.isAir() ? null : state;
        return old;
    }
}
