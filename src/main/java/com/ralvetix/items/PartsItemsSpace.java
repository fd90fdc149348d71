/*
 * Registers the polymer sticks on RalveTix.REG: the vinyl and PVC sticks the polymer sawmill cuts
 * from planks and grinds to dust.
 */
package com.ralvetix.items;

import com.selnera.registration.Reg;
import com.ralvetix.RalveTix;

import net.minecraft.world.item.Item;

public final class PartsItemsSpace {

    private PartsItemsSpace() {}

    public static final Reg.Handle<Item> STICK_VINYL = RalveTix.REG.item("stick_vinyl", Item::new, Item.Properties::new);
    public static final Reg.Handle<Item> STICK_PVC = RalveTix.REG.item("stick_pvc", Item::new, Item.Properties::new);
}
