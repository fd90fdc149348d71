/*
 * An ingredient with a count. In data: {"ingredient": ingredient, "count": n (default 1)}.
 */
package com.selnera.inventory.recipes.ingredient;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.crafting.Ingredient;

public record CountIngredient(Ingredient ingredient, int count) {

    public static final Codec<CountIngredient> CODEC = RecordCodecBuilder.create(i -> i.group(
            Ingredient.CODEC.fieldOf("ingredient").forGetter(CountIngredient::ingredient),
            Codec.intRange(1, Integer.MAX_VALUE).optionalFieldOf("count", 1).forGetter(CountIngredient::count)
    ).apply(i, CountIngredient::new));

    public static final StreamCodec<RegistryFriendlyByteBuf, CountIngredient> STREAM_CODEC = StreamCodec.composite(
            Ingredient.CONTENTS_STREAM_CODEC, CountIngredient::ingredient,
            ByteBufCodecs.INT, CountIngredient::count,
            CountIngredient::new);
}
