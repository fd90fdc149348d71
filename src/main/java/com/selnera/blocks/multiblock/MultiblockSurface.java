/*
 * Finds the core of the multiblock a block belongs to, which holds the structure's block entity:
 * a block holding a block entity is its own core, and a cell's core is the first block holding a
 * block entity found next to the cells connected to it.
 */
package com.selnera.blocks.multiblock;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;

import org.jspecify.annotations.Nullable;

public final class MultiblockSurface {

    /** The most cells one structure walk visits. */
    private static final int LIMIT = 1024;

    private MultiblockSurface() {}

    /** The core of the structure pos is part of, or null when it is part of none. */
    public static @Nullable BlockPos coreOfAny(Level level, BlockPos pos) {
        if (level.getBlockEntity(pos) != null) return pos.immutable();
        return level.getBlockState(pos).getBlock() instanceof BlockMultiblockCell ? walk(level, pos, null) : null;
    }

    /**
     * Walks the cells connected to start (not start itself), adding them to cells when given, and
     * returns the first non-cell block holding a block entity next to them, or null.
     */
    static @Nullable BlockPos walk(Level level, BlockPos start, @Nullable List<BlockPos> cells) {
        Set<BlockPos> seen = new HashSet<>(Set.of(start.immutable()));
        ArrayDeque<BlockPos> queue = new ArrayDeque<>(List.of(start.immutable()));
        BlockPos core = null;
        while (!queue.isEmpty() && seen.size() < LIMIT) {
            BlockPos at = queue.poll();
            for (Direction side : Direction.values()) {
                BlockPos next = at.relative(side);
                if (!seen.add(next)) continue;
                if (level.getBlockState(next).getBlock() instanceof BlockMultiblockCell) {
                    queue.add(next);
                    if (cells != null) cells.add(next);
                } else if (core == null && level.getBlockEntity(next) != null) {
                    core = next;
                }
            }
        }
        return core;
    }
}
