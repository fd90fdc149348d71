/*
 * The core's items: the ones its code names, and the ones its recipe data makes.
 */
package com.selnera.items;

import com.selnera.registration.Reg;

import static com.selnera.lib.Library.REG;

import net.minecraft.world.item.Item;

public final class ModItems {

    private ModItems() {}

    public static final Reg.Handle<Item> INGOT_STEEL = REG.item("ingot_steel", Item::new, Item.Properties::new);
    public static final Reg.Handle<Item> INGOT_RED_COPPER = REG.item("ingot_red_copper", Item::new, Item.Properties::new);
    public static final Reg.Handle<Item> METEORITE_SWORD_HARDENED = REG.item("meteorite_sword_hardened", Item::new, () -> new Item.Properties().stacksTo(1));
    public static final Reg.Handle<Item> METEORITE_SWORD_ALLOYED = REG.item("meteorite_sword_alloyed", Item::new, () -> new Item.Properties().stacksTo(1));
}
