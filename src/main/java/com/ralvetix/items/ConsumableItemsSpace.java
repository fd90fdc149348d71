/*
 * Registers a plain butter item and places it after the pancake entry in the consumables tab, with
 * the item resolved only when the stack supplier runs.
 */
package com.ralvetix.items;

import com.selnera.items.CreativeContents;
import com.selnera.lib.Library;
import com.selnera.registration.Reg;
import com.ralvetix.RalveTix;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public final class ConsumableItemsSpace {
    public static final Reg.Handle<Item> BUTTER = RalveTix.REG.item("butter",  Item::new, Item.Properties::new);

    static {
        CreativeContents.insertAfter(CreativeContents.Tab.CONSUMABLES, Library.id("pancake"), () -> new ItemStack(BUTTER.get()));
    }

    private ConsumableItemsSpace() {}
}
