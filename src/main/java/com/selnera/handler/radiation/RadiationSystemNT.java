/*
 * The radiation field: an amount per chunk of each level.
 */
package com.selnera.handler.radiation;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;

/**
 * Keeps a summed radiation amount for each chunk of each server level. incrementRad merges amounts
 * into the chunk's entry, so the first call stores the amount itself; getRadiation reads it,
 * giving 0 for an unknown level or chunk without creating any entry.
 */
public final class RadiationSystemNT {

    private static final Map<ServerLevel, Map<Long, Float>> RADIATION = new WeakHashMap<>();

    private RadiationSystemNT() {}

    private static long chunk(BlockPos pos) {
        return ((long) (pos.getX() >> 4) << 32) | ((pos.getZ() >> 4) & 0xFFFFFFFFL);
    }

    public static void incrementRad(ServerLevel level, BlockPos pos, float amount) {
        RADIATION.computeIfAbsent(level, l -> new HashMap<>()).merge(chunk(pos), amount, Float::sum);
    }

    public static float getRadiation(ServerLevel level, BlockPos pos) {
        return RADIATION.getOrDefault(level, Map.of()).getOrDefault(chunk(pos), 0F);
    }
}
