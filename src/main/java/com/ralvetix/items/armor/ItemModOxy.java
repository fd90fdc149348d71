/*
 * An oxygen tank armor mod for the helmet, socketed at the given mod index (the LOX tank refills
 * the helmet's mod at index 1). How it supplies oxygen is armor-mod behaviour, a later issue; the
 * holder only builds it.
 */
package com.ralvetix.items.armor;

import com.selnera.items.armor.ItemArmorMod;

import net.minecraft.world.item.Item;

public class ItemModOxy extends ItemArmorMod {
    /** Oxygen the tank holds, in millibuckets. */
    public final int capacity;
    /** Oxygen used per use. */
    public final int consumption;

    public ItemModOxy(Item.Properties properties, int capacity, int consumption, int slot) {
        super(properties, slot, true, false, false, false);
        this.capacity = capacity;
        this.consumption = consumption;
    }
}
