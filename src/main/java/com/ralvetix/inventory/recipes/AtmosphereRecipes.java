/*
 * Singleton table of atmosphere recipes, registered under ralvetix:atmosphere, that decodes its
 * entries through AtmosphereRecipe's serializer.
 */
package com.ralvetix.inventory.recipes;

import com.selnera.inventory.recipes.loader.SimpleGenericRecipes;

import net.minecraft.world.item.crafting.RecipeSerializer;

public class AtmosphereRecipes extends SimpleGenericRecipes<AtmosphereRecipe> {

	public static final AtmosphereRecipes INSTANCE = new AtmosphereRecipes();

	public static final int SCALE = 64;

	@Override
	protected String registryName() {
		return "ralvetix:atmosphere";
	}

	@Override
	protected RecipeSerializer<AtmosphereRecipe> serializer() {
		return AtmosphereRecipe.SERIALIZER;
	}
}
