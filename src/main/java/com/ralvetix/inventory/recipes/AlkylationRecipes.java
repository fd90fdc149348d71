/*
 * Holds the alkylation recipes as a singleton table registered under ralvetix:alkylation, decoding
 * its entries with AlkylationRecipe's serializer and finding recipes by input fluid.
 */
package com.ralvetix.inventory.recipes;

import com.selnera.inventory.recipes.loader.SimpleGenericRecipes;

import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.material.Fluid;

import org.jspecify.annotations.Nullable;

public class AlkylationRecipes extends SimpleGenericRecipes<AlkylationRecipe> {

	public static final AlkylationRecipes INSTANCE = new AlkylationRecipes();

	public static final int FEED = 100;

	@Override
	protected String registryName() {
		return "ralvetix:alkylation";
	}

	@Override
	protected RecipeSerializer<AlkylationRecipe> serializer() {
		return AlkylationRecipe.SERIALIZER;
	}

	/**
	 * Searches the table's input-fluid index with findLast; callers must handle a null result.
	 */
	@Nullable
	public AlkylationRecipe getOutput(@Nullable Fluid fluid) {
		return this.byInputFluid().findLast(fluid);
	}


}
