/*
 * Defines the atmospheric reaction recipe, a GenericRecipe whose JSON codec rejects malformed
 * entries. It is paired with a network codec and a serializer, and table() links each recipe to
 * the AtmosphereRecipes singleton.
 */
package com.ralvetix.inventory.recipes;

import com.selnera.backport.RecipeSerializers;
import com.selnera.inventory.recipes.loader.GenericRecipe;
import com.selnera.inventory.recipes.loader.GenericRecipes;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.crafting.RecipeSerializer;

public class AtmosphereRecipe extends GenericRecipe {
	/**
	 * Decoding fails unless there is at least one input fluid and exactly one output fluid: two
	 * gases into one passes, one gas into two fails. Only this map codec validates; the stream
	 * codec does not.
	 */
	public static final MapCodec<AtmosphereRecipe> MAP_CODEC = mapCodec(AtmosphereRecipe::new)
			.validate(recipe -> (recipe.inputFluid.length == 0 || recipe.outputFluid.length != 1) ? DataResult.error(() -> "an atmospheric reaction takes gases into exactly one gas") : DataResult.success(recipe));
	public static final StreamCodec<RegistryFriendlyByteBuf, AtmosphereRecipe> STREAM_CODEC = streamCodec(AtmosphereRecipe::new);
	public static final RecipeSerializer<AtmosphereRecipe> SERIALIZER = RecipeSerializers.of(MAP_CODEC, STREAM_CODEC);

	public AtmosphereRecipe(String name) {
		super(name);
	}

	@Override
	public GenericRecipes<?, ?> table() {
		return AtmosphereRecipes.INSTANCE;
	}
}
