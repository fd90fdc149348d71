/*
 * Armor mods kept in armor stacks. Armor is any item worn in a head, chest, legs or feet slot; its
 * stack holds one mod per mod index in the MODS component, which this class reads and writes.
 * MODS is registered with the core's registrar once this class is loaded.
 */
package com.selnera.handler;

import com.selnera.backport.item.armor.Equippable;
import com.selnera.items.armor.ItemArmorMod;
import com.selnera.lib.Library;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.common.NeoForge;

public final class ArmorModHandler {

    /** Mod indices 0 to MOD_SLOTS - 1. */
    public static final int MOD_SLOTS = 8;

    /** The mods in an armor stack, one entry per mod index (EMPTY where free). */
    public static final DataComponentType<List<ItemStack>> MODS = DataComponentType.<List<ItemStack>>builder().persistent(ItemStack.OPTIONAL_CODEC.listOf()).build();

    static {
        Library.REG.entry(Registries.DATA_COMPONENT_TYPE, "armor_mods", () -> MODS);
    }

    private ArmorModHandler() {}

    /** Whether the stack is armor, that is, its item is worn in a head, chest, legs or feet slot. */
    public static boolean isArmor(ItemStack stack) {
        Equippable equippable = stack.getItem().getDefaultInstance().get(Equippable.TYPE);
        return equippable != null && equippable.slot() != EquipmentSlot.MAINHAND && equippable.slot() != EquipmentSlot.OFFHAND;
    }

    /** Whether any mod is installed in armor. */
    public static boolean hasMods(ItemStack armor) {
        List<ItemStack> mods = armor.get(MODS);
        return mods != null && mods.stream().anyMatch(mod -> !mod.isEmpty());
    }

    /** Copies of the installed mods by mod index, EMPTY where free. */
    public static ItemStack[] pryMods(ItemStack armor) {
        ItemStack[] out = new ItemStack[MOD_SLOTS];
        List<ItemStack> mods = armor.getOrDefault(MODS, Collections.nCopies(MOD_SLOTS, ItemStack.EMPTY));
        for (int i = 0; i < MOD_SLOTS; i++) out[i] = mods.get(i).copy();
        return out;
    }

    /** A copy of the mod at the mod index, EMPTY if none. */
    public static ItemStack pryMod(ItemStack armor, int slot) {
        return pryMods(armor)[slot];
    }

    /** Installs a copy of mod into armor at the mod's own index, replacing what was there. */
    public static void applyMod(ItemStack armor, ItemStack mod) {
        if (!(mod.getItem() instanceof ItemArmorMod armorMod)) return;
        List<ItemStack> mods = new ArrayList<>(armor.getOrDefault(MODS, Collections.nCopies(MOD_SLOTS, ItemStack.EMPTY)));
        mods.set(armorMod.type, mod.copy());
        armor.set(MODS, List.copyOf(mods));
    }

    /** Each client tick, runs the client update of every installed mod that asks for it, on the local player's worn armor. */
    public static void install() {
        NeoForge.EVENT_BUS.addListener(ClientTickEvent.Post.class, event -> {
            LocalPlayer player = Minecraft.getInstance().player;
            if (player == null) return;
            for (EquipmentSlot slot : List.of(EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET)) {
                ItemStack armor = player.getItemBySlot(slot);
                if (!hasMods(armor)) continue;
                for (ItemStack mod : pryMods(armor)) {
                    if (mod.getItem() instanceof ItemArmorMod armorMod && armorMod.ticksClient()) armorMod.modUpdateClient(player, armor);
                }
            }
        });
    }
}
