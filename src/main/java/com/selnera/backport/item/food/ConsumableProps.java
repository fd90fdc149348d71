/*
 * Item properties helpers for consumables: food sets the food values together with the consumable
 * component that says how the item is eaten.
 */
package com.selnera.backport.item.food;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

public final class ConsumableProps {

    private ConsumableProps() {}

    /** Gives properties the food values and the consumable component; returns properties. */
    public static Item.Properties food(Item.Properties properties, FoodProperties food, Consumable consumable) {
        return properties.food(food).component(ConsumableRegistry.CONSUMABLE, consumable);
    }
}
