/*
 * Defines the recipe type for the alkylation table, a GenericRecipe subclass whose JSON and
 * network codecs rebuild instances through the String constructor. The codecs are bundled into one
 * serializer, and table() points each recipe back to the AlkylationRecipes singleton.
 */
package com.ralvetix.inventory.recipes;

import com.selnera.backport.RecipeSerializers;
import com.selnera.inventory.recipes.loader.GenericRecipe;
import com.selnera.inventory.recipes.loader.GenericRecipes;
import com.mojang.serialization.MapCodec;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.crafting.RecipeSerializer;

public class AlkylationRecipe extends GenericRecipe {
	public static final MapCodec<AlkylationRecipe> MAP_CODEC = mapCodec(AlkylationRecipe::new);
	public static final StreamCodec<RegistryFriendlyByteBuf, AlkylationRecipe> STREAM_CODEC = streamCodec(AlkylationRecipe::new);
	public static final RecipeSerializer<AlkylationRecipe> SERIALIZER = RecipeSerializers.of(MAP_CODEC, STREAM_CODEC);

	public AlkylationRecipe(String name) {
		super(name);
	}

	@Override
	public GenericRecipes<?, ?> table() {
		return AlkylationRecipes.INSTANCE;
	}
}
