/*
 * The hazards of blocks: raw radiation, registered per block.
 */
package com.selnera.hazard;

import com.selnera.blocks.ModBlocks;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.block.Block;

public final class HazardSystem {

    private static final Map<Block, Double> RAW_RADS = new HashMap<>();

    private HazardSystem() {}

    /** Registers the core blocks' hazards; runs once the blocks exist. */
    public static void init() {
        RAW_RADS.put(ModBlocks.SAND_RADIOACTIVE.get(), 5.0);
    }

    /** Raw radiation registered for the block, 0 if none. */
    public static double getRawRadsFromBlock(Block block) {
        return RAW_RADS.getOrDefault(block, 0.0);
    }
}
