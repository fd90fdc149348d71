/*
 * Keeps the pollution of each chunk of each level, per pollution type.
 */
package com.selnera.handler.pollution;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

/**
 * Holds one float per pollution type for each chunk of each level, each starting at zero.
 * incrementPollution adds to a chunk's value and getPollution reads it, both through chunk, so
 * even a read creates the chunk's array.
 */
public final class PollutionHandler {

    private static final Map<Level, Map<Long, float[]>> POLLUTION = new WeakHashMap<>();

    private PollutionHandler() {}

    private static float[] chunk(Level level, BlockPos pos) {
        // Chunk x fills the high 32 bits and chunk z the low 32; block 35, -1 lies in chunk 2, -1,
        // giving key 0x2FFFFFFFF.
        long key = ((long) (pos.getX() >> 4) << 32) | ((pos.getZ() >> 4) & 0xFFFFFFFFL);
        return POLLUTION.computeIfAbsent(level, l -> new HashMap<>()).computeIfAbsent(key, k -> new float[PollutionType.values().length]);
    }

    public static void incrementPollution(Level level, BlockPos pos, PollutionType type, float amount) {
        chunk(level, pos)[type.ordinal()] += amount;
    }

    public static float getPollution(Level level, BlockPos pos, PollutionType type) {
        return chunk(level, pos)[type.ordinal()];
    }
}
