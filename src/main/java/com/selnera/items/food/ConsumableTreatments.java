/*
 * Shared food values and consumable for medicine-like items that are eaten for their effects
 * rather than for food.
 */
package com.selnera.items.food;

import com.selnera.backport.item.food.Consumable;
import com.selnera.backport.item.food.Consumables;

import net.minecraft.world.food.FoodProperties;

public final class ConsumableTreatments {

    /** Least behaviour: nothing says medicine feeds, so it gives no nutrition and no saturation. */
    public static final FoodProperties MEDICINE_FOOD = new FoodProperties.Builder().nutrition(0).saturationModifier(0.0F).build();

    /** Least behaviour: eaten like default food; the item's own code applies its effects. */
    public static final Consumable MEDICINE_CONSUMABLE = Consumables.defaultFood().build();

    private ConsumableTreatments() {}
}
