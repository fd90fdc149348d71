/*
 * An ingredient that also judges the state (the data components) of the stacks it matches.
 */
package com.selnera.inventory.recipes.ingredient;

import com.selnera.backport.recipe.DataComponentMatchers;

import net.minecraft.world.item.ItemStack;

public interface IngredientState {

    boolean acceptsState(ItemStack stack);

    boolean acceptsState(ItemStack stack, DataComponentMatchers additional);
}
