/*
 * Defines the recipe type for the cryo distillation table, a GenericRecipe rebuilt by both codecs
 * through its String constructor. It is bundled into one serializer, and table() links it to the
 * CryoRecipes singleton.
 */
package com.ralvetix.inventory.recipes;

import com.selnera.backport.RecipeSerializers;
import com.selnera.inventory.recipes.loader.GenericRecipe;
import com.selnera.inventory.recipes.loader.GenericRecipes;
import com.mojang.serialization.MapCodec;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.crafting.RecipeSerializer;

public class CryoRecipe extends GenericRecipe {
	public static final MapCodec<CryoRecipe> MAP_CODEC = mapCodec(CryoRecipe::new);
	public static final StreamCodec<RegistryFriendlyByteBuf, CryoRecipe> STREAM_CODEC = streamCodec(CryoRecipe::new);
	public static final RecipeSerializer<CryoRecipe> SERIALIZER = RecipeSerializers.of(MAP_CODEC, STREAM_CODEC);

	public CryoRecipe(String name) {
		super(name);
	}

	@Override
	public GenericRecipes<?, ?> table() {
		return CryoRecipes.INSTANCE;
	}
}
