/*
 * Finds the core of the multiblock a block belongs to, which holds the structure's block entity.
 */
package com.selnera.blocks.multiblock;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

import org.jspecify.annotations.Nullable;

public final class MultiblockSurface {

    private MultiblockSurface() {}

    /**
     * The core of the structure pos is part of, or null when it is part of none. Least behaviour:
     * the tree has no cell blocks pointing at a core yet, so only a block holding a block entity
     * counts, as its own core.
     */
    public static @Nullable BlockPos coreOfAny(Level level, BlockPos pos) {
        return level.getBlockEntity(pos) != null ? pos.immutable() : null;
    }
}
