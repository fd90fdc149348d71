/*
 * The core's creative tabs and the entries other code inserts into them. Each insertion names the
 * id of the entry it goes before or after. A tab is listed by placing each entry at its anchor,
 * where several entries at one anchor keep the order they were inserted in and an anchor may be an
 * inserted entry itself. An entry whose anchor is not listed goes to the end of the tab, in
 * insertion order, with the entries anchored on it.
 */
package com.selnera.items;

import com.selnera.lib.Library;
import com.selnera.registration.Reg;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

public final class CreativeContents {

    public enum Tab {
        BLOCKS, MACHINES, NUKES, MISSILES, CONSUMABLES, CONTROL, PARTS;

        private final Reg.Handle<CreativeModeTab> tab = Library.REG.entry(Registries.CREATIVE_MODE_TAB, name().toLowerCase(Locale.ROOT) + "_tab",
                () -> CreativeModeTab.builder()
                        .title(Component.translatable("itemGroup." + Library.MODID + "." + name().toLowerCase(Locale.ROOT)))
                        .displayItems(output -> list(this).forEach(output::accept))
                        .build());

        public CreativeModeTab get() {
            return tab.get();
        }
    }

    private record Insert(ResourceLocation anchor, boolean before, Supplier<ItemStack> stack) {}

    private static final Map<Tab, List<Insert>> INSERTS = new EnumMap<>(Tab.class);

    private CreativeContents() {}

    public static void insertBefore(Tab tab, ResourceLocation anchor, Supplier<ItemStack> stack) {
        INSERTS.computeIfAbsent(tab, t -> new ArrayList<>()).add(new Insert(anchor, true, stack));
    }

    public static void insertAfter(Tab tab, ResourceLocation anchor, Supplier<ItemStack> stack) {
        INSERTS.computeIfAbsent(tab, t -> new ArrayList<>()).add(new Insert(anchor, false, stack));
    }

    /** The tab's entries in listing order. */
    public static List<ItemStack> list(Tab tab) {
        List<Insert> inserts = INSERTS.getOrDefault(tab, List.of());
        List<ItemStack> stacks = inserts.stream().map(insert -> insert.stack().get()).toList();
        List<ResourceLocation> ids = stacks.stream().map(stack -> BuiltInRegistries.ITEM.getKey(stack.getItem())).toList();
        List<ItemStack> out = new ArrayList<>();
        Set<Integer> placed = new HashSet<>();
        for (int k = 0; k < inserts.size(); k++) {
            if (!ids.contains(inserts.get(k).anchor())) emit(k, inserts, stacks, ids, placed, out);
        }
        return out;
    }

    private static void emit(int k, List<Insert> inserts, List<ItemStack> stacks, List<ResourceLocation> ids, Set<Integer> placed, List<ItemStack> out) {
        if (!placed.add(k)) return;
        for (int i = 0; i < inserts.size(); i++) {
            if (inserts.get(i).before() && inserts.get(i).anchor().equals(ids.get(k))) emit(i, inserts, stacks, ids, placed, out);
        }
        out.add(stacks.get(k));
        for (int i = 0; i < inserts.size(); i++) {
            if (!inserts.get(i).before() && inserts.get(i).anchor().equals(ids.get(k))) emit(i, inserts, stacks, ids, placed, out);
        }
    }
}
