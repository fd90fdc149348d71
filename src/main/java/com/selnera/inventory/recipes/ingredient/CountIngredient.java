/*
 * An ingredient with a count. In data: {"ingredient": ingredient, "count": n (default 1)}. Its
 * display stacks carry the count; a cycling display steps through them over game time.
 */
package com.selnera.inventory.recipes.ingredient;

import com.selnera.backport.recipe.Ingredients;
import com.selnera.util.GameTime;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;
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

    /** The stacks the ingredient accepts, each with the ingredient's count. */
    public List<ItemStack> displayStacks() {
        return Ingredients.displayStacks(ingredient).stream().map(stack -> stack.copyWithCount(count)).toList();
    }

    /** One of the display stacks, the next one every period ticks of game time; EMPTY when there is none. */
    public ItemStack extractForCyclingDisplay(int period) {
        List<ItemStack> stacks = displayStacks();
        return stacks.isEmpty() ? ItemStack.EMPTY : stacks.get((int) (GameTime.now() / period % stacks.size()));
    }
}
