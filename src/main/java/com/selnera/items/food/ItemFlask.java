/*
 * A drinkable flask. CONSUMABLE is the consumable component flask items share.
 */
package com.selnera.items.food;

import com.selnera.backport.item.food.Consumable;
import com.selnera.backport.item.food.Consumables;

import net.minecraft.world.item.Item;

public class ItemFlask extends Item {

    /** Least behaviour: nothing sets a flask apart from any other drink, so it is the default drink. */
    public static final Consumable CONSUMABLE = Consumables.DEFAULT_DRINK;

    public ItemFlask(Properties properties) {
        super(properties);
    }
}
