/*
 * Recipe table for the legacy blast furnace, registered under its own name with
 * LegacyBlastFurnaceRecipe's serializer. output finds the first recipe whose two inputs match the
 * two stacks in either order and returns a copy of its first output.
 */
package com.selnera.inventory.recipes;

import com.selnera.inventory.recipes.ingredient.CountIngredient;
import com.selnera.inventory.recipes.loader.SimpleGenericRecipes;
import com.selnera.items.ModItems;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeSerializer;

public class LegacyBlastFurnaceRecipes extends SimpleGenericRecipes<LegacyBlastFurnaceRecipe> {

	public static final LegacyBlastFurnaceRecipes INSTANCE = new LegacyBlastFurnaceRecipes();

	@Override
	protected String registryName() {
		return "legacy_blast_furnace";
	}

	@Override
	protected RecipeSerializer<LegacyBlastFurnaceRecipe> serializer() {
		return LegacyBlastFurnaceRecipe.SERIALIZER;
	}

	/**
	 * Besides the ingredient test, a hardened meteorite sword only matches when it is undamaged;
	 * missing damage data counts as 0.
	 */
	private static boolean matches(CountIngredient input, ItemStack stack) {
		if (!input.ingredient().test(stack))
			return false;
		return !stack.is(ModItems.METEORITE_SWORD_HARDENED.get())
				|| stack.getOrDefault(DataComponents.DAMAGE, 0) == 0;
	}

	public ItemStack output(ItemStack left, ItemStack right) {
		// Both stacks must be present; otherwise there is no result.
		if (left.isEmpty() || right.isEmpty()) return ItemStack.EMPTY;
		for (LegacyBlastFurnaceRecipe recipe : recipes()) {
			CountIngredient[] in = recipe.inputItem;
			// Only two-input recipes are tried, in either order; ingredient counts are not checked
			// here.
			if (in.length == 2 && ((matches(in[0], left) && matches(in[1], right))
					|| (matches(in[1], left) && matches(in[0], right)))) {
				// The result is a copy of the first stack of the first output, so callers cannot
				// change the recipe.
				return recipe.outputItems()[0].unwrap().getFirst().value().copy();
			}
		}
		return ItemStack.EMPTY;
	}
}
