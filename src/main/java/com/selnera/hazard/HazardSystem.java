/*
 * The hazards of blocks and items: raw radiation registered per block, and hazard data registered
 * per item. Addons hand in callbacks with addon; init runs them once the items exist.
 */
package com.selnera.hazard;

import com.selnera.blocks.ModBlocks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public final class HazardSystem {

    private static final Map<Block, Double> RAW_RADS = new HashMap<>();
    private static final Map<Item, HazardData> ITEM_HAZARDS = new HashMap<>();
    private static final List<Runnable> ADDONS = new ArrayList<>();

    private HazardSystem() {}

    /** Registers the core blocks' hazards and runs the addons' registrations; runs once the blocks and items exist. */
    public static void init() {
        RAW_RADS.put(ModBlocks.SAND_RADIOACTIVE.get(), 5.0);
        ADDONS.forEach(Runnable::run);
    }

    private static final List<com.selnera.hazard.transformer.IHazardTransformer> TRANSFORMERS = new ArrayList<>();

    /** Adds a transformer consulted for every stack's hazard entries. */
    public static void addTransformer(com.selnera.hazard.transformer.IHazardTransformer transformer) {
        TRANSFORMERS.add(transformer);
    }

    /** Has init run registrations, so they may read registered items. */
    public static void addon(Runnable registrations) {
        ADDONS.add(registrations);
    }

    /** Registers the hazards of item, replacing earlier ones. */
    public static void register(Item item, HazardData data) {
        ITEM_HAZARDS.put(item, data);
    }

    /** Raw radiation registered for the block, 0 if none. */
    public static double getRawRadsFromBlock(Block block) {
        return RAW_RADS.getOrDefault(block, 0.0);
    }
}
