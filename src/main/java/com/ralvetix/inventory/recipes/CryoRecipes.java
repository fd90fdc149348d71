/*
 * Holds the cryo distillation recipes as a singleton table registered under ralvetix:cryo_distill,
 * decoding entries through CryoRecipe's serializer.
 */
package com.ralvetix.inventory.recipes;

import com.selnera.inventory.recipes.loader.SimpleGenericRecipes;

import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.material.Fluid;

import org.jspecify.annotations.Nullable;

public class CryoRecipes extends SimpleGenericRecipes<CryoRecipe> {

	public static final CryoRecipes INSTANCE = new CryoRecipes();

	public static final int FEED = 100;

	@Override
	protected String registryName() {
		return "ralvetix:cryo_distill";
	}

	@Override
	protected RecipeSerializer<CryoRecipe> serializer() {
		return CryoRecipe.SERIALIZER;
	}

	/**
	 * Searches the input-fluid index with findLast; the result is null when nothing is found.
	 */
	@Nullable
	public CryoRecipe getOutput(@Nullable Fluid fluid) {
		return this.byInputFluid().findLast(fluid);
	}
}
