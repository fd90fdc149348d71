/*
 * Ingredient helpers in the newer game's shape.
 */
package com.selnera.backport.recipe;

import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

public final class Ingredients {

    private Ingredients() {}

    /** The stacks a recipe viewer shows for the ingredient. */
    public static List<ItemStack> displayStacks(Ingredient ingredient) {
        return List.of(ingredient.getItems());
    }
}
