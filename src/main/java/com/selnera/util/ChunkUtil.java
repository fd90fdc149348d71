/*
 * Chunk-aware level queries that never load a chunk.
 */
package com.selnera.util;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.state.BlockState;

public final class ChunkUtil {

    private ChunkUtil() {}

    /** The state at pos, or null when its chunk is not loaded. */
    public static BlockState blockStateIfLoaded(ServerLevel level, BlockPos pos) {
        return level.hasChunk(pos.getX() >> 4, pos.getZ() >> 4) ? level.getBlockState(pos) : null;
    }
}
