/*
 * Implements a NeoForge custom ingredient that wraps a base ingredient and adds a state check on
 * the matched stack. It is read from data with a required "base" and an optional "remainder" flag
 * defaulting to false, and sent over the network as the base contents plus that flag. The type is
 * registered under ID's path in the "hbm" namespace through a deferred register. subscribe must
 * attach that register to the mod bus before TYPE.get() is called, for example from getType.
 */
package com.selnera.inventory.recipes.ingredient;

import com.selnera.backport.recipe.DataComponentMatchers;
import com.selnera.backport.recipe.Ingredients;
import com.selnera.lib.Library;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.stream.Stream;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.crafting.ICustomIngredient;
import net.neoforged.neoforge.common.crafting.IngredientType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public record HbmRecipeIngredient(Ingredient base, boolean remainder) implements IngredientState, ICustomIngredient {
    public static final ResourceLocation ID = Library.id("recipe_input");
    private static final MapCodec<HbmRecipeIngredient> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
        Ingredient.CODEC.fieldOf("base").forGetter(HbmRecipeIngredient::base),
        Codec.BOOL.optionalFieldOf("remainder", false).forGetter(HbmRecipeIngredient::remainder)
    ).apply(i, HbmRecipeIngredient::new));
    private static final StreamCodec<RegistryFriendlyByteBuf, HbmRecipeIngredient> STREAM_CODEC = StreamCodec.composite(
        Ingredient.CONTENTS_STREAM_CODEC, HbmRecipeIngredient::base,
        ByteBufCodecs.BOOL, HbmRecipeIngredient::remainder,
        HbmRecipeIngredient::new
    );

    public boolean test(ItemStack stack) {
        // The base must match first. With remainder false, only RecipeInputState.accepts decides;
        // with remainder true, a stack it rejects still passes if preservesRemainder holds.
        return this.base.test(stack) && (RecipeInputState.accepts(this.base, stack) || this.remainder && RecipeInputState.preservesRemainder(stack));
    }

    @Override public boolean acceptsState(ItemStack stack) { return RecipeInputState.accepts(this.base, stack); }
    @Override public boolean acceptsState(ItemStack stack, DataComponentMatchers additional) {
        return RecipeInputState.accepts(this.base, stack, additional);
    }

    /**
     * Display stacks come from the base alone, so shown items are not filtered by the state checks
     * in test.
     */
    public Stream<ItemStack> getItems() {
        return Ingredients.displayStacks(this.base).stream();
    }

    private static final DeferredRegister<IngredientType<?>> INGREDIENT_TYPES =
        DeferredRegister.create(NeoForgeRegistries.Keys.INGREDIENT_TYPES, "hbm");
    public static final DeferredHolder<IngredientType<?>, IngredientType<HbmRecipeIngredient>> TYPE =
        INGREDIENT_TYPES.register(ID.getPath(), () -> new IngredientType<>(CODEC, STREAM_CODEC));

    public static void subscribe(IEventBus modBus) { INGREDIENT_TYPES.register(modBus); }

    /**
     * Reporting non-simple makes NeoForge call test on each stack rather than matching by item
     * alone, which the state checks rely on.
     */
    @Override public boolean isSimple() { return false; }
    @Override public IngredientType<?> getType() { return TYPE.get(); }
}
