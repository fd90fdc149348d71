/*
 * The hazards of blocks and items: raw radiation registered per block, and hazard data registered
 * per item. Addons hand in callbacks with addon; init runs them once the items exist. Each second,
 * tick lets the hazards of the stacks a living entity carries act on it.
 */
package com.selnera.hazard;

import com.selnera.blocks.ModBlocks;
import com.selnera.util.ContaminationUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

public final class HazardSystem {

    private static final Map<Block, Double> RAW_RADS = new HashMap<>();
    private static final Map<Item, HazardData> ITEM_HAZARDS = new HashMap<>();
    private static final List<Runnable> ADDONS = new ArrayList<>();

    private HazardSystem() {}

    /** Registers the core blocks' and stacks' hazards and runs the addons' registrations; runs once the blocks and items exist. */
    public static void init() {
        RAW_RADS.put(ModBlocks.SAND_RADIOACTIVE.get(), 5.0);
        addTransformer(new com.selnera.hazard.transformer.HazardTransformerRadiationNBT());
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

    /** Each second, the transformed entries of each stack a server entity carries (a player's 41 slots, else its equipment) act: radiation by level times count, heat as seconds of fire. */
    public static void tick(LivingEntity entity) {
        if (entity.level().isClientSide() || entity.tickCount % 20 != 0) return;
        List<ItemStack> carried = new ArrayList<>();
        if (entity instanceof Player player) for (int i = 0; i <= 40; i++) carried.add(player.getInventory().getItem(i));
        else for (EquipmentSlot slot : EquipmentSlot.values()) carried.add(entity.getItemBySlot(slot));
        for (ItemStack stack : carried) {
            List<HazardEntry> entries = new ArrayList<>(ITEM_HAZARDS.getOrDefault(stack.getItem(), new HazardData()).entries);
            for (var transformer : TRANSFORMERS) if (transformer.appliesTo(stack)) transformer.transform(stack, entries);
            for (HazardEntry entry : entries) {
                double level = entry.baseLevel;
                for (var mod : entry.mods) level = mod.modify(stack, level);
                if (entry.type == HazardRegistry.RADIATION)
                    ContaminationUtil.contaminate(entity, ContaminationUtil.HazardType.RADIATION, ContaminationUtil.ContaminationType.CREATIVE, level * stack.getCount());
                else if (entry.type == HazardRegistry.HOT && level > 0) entity.igniteForSeconds((float) level);
            }
        }
    }
}
