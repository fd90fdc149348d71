/*
 * Recipe type for the legacy blast furnace that reuses GenericRecipe's data and network codecs
 * with this constructor. Its table is the LegacyBlastFurnaceRecipes singleton.
 */
package com.selnera.inventory.recipes;

import com.selnera.backport.RecipeSerializers;
import com.selnera.inventory.recipes.loader.GenericRecipe;
import com.selnera.inventory.recipes.loader.GenericRecipes;
import com.mojang.serialization.MapCodec;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.crafting.RecipeSerializer;

public class LegacyBlastFurnaceRecipe extends GenericRecipe {

	public static final MapCodec<LegacyBlastFurnaceRecipe> MAP_CODEC = GenericRecipe.mapCodec(LegacyBlastFurnaceRecipe::new);

    public static final StreamCodec<RegistryFriendlyByteBuf, LegacyBlastFurnaceRecipe> STREAM_CODEC = GenericRecipe.streamCodec(LegacyBlastFurnaceRecipe::new);

    /**
     * The serializer pairs the data codec with the network codec.
     */
    public static final RecipeSerializer<LegacyBlastFurnaceRecipe> SERIALIZER = RecipeSerializers.of(MAP_CODEC, STREAM_CODEC);

	public LegacyBlastFurnaceRecipe(String name) {
		super(name);
	}

	@Override
	public GenericRecipes<?, ?> table() {
		return LegacyBlastFurnaceRecipes.INSTANCE;
	}
}
