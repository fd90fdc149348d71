/*
 * A custom ingredient that adds component matchers to a base ingredient: a stack must match the
 * base and carry the matchers' exact components. In data: {"type": "hbm:matchers", "base": ...,
 * "components": {...}}. Its type is registered under "hbm:matchers" once subscribe has attached its
 * register to the mod bus.
 */
package com.selnera.inventory.recipes.ingredient;

import com.selnera.backport.recipe.DataComponentMatchers;
import com.selnera.backport.recipe.Ingredients;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.stream.Stream;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.crafting.ICustomIngredient;
import net.neoforged.neoforge.common.crafting.IngredientType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

/**
 * Accepts a stack only when both parts agree; RecipeInputState also reads matchers here to decide
 * which components an input may carry.
 */
public record HbmMatchersIngredient(Ingredient base, DataComponentMatchers matchers) implements ICustomIngredient {

    /**
     * In data, base is its own field while the matchers' fields sit inline beside it, as their
     * codec is a map codec.
     */
    private static final MapCodec<HbmMatchersIngredient> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
            Ingredient.CODEC.fieldOf("base").forGetter(HbmMatchersIngredient::base),
            DataComponentMatchers.CODEC.forGetter(HbmMatchersIngredient::matchers)
    ).apply(i, HbmMatchersIngredient::new));
    /**
     * On the network, base goes first as ingredient contents, then the matchers through their data
     * codec with registry access; decoding reads them in that same order.
     */
    private static final StreamCodec<RegistryFriendlyByteBuf, HbmMatchersIngredient> STREAM_CODEC = StreamCodec.composite(
            Ingredient.CONTENTS_STREAM_CODEC, HbmMatchersIngredient::base,
            ByteBufCodecs.fromCodecWithRegistries(DataComponentMatchers.CODEC.codec()), HbmMatchersIngredient::matchers,
            HbmMatchersIngredient::new);

    /**
     * Holds the type under the hbm namespace until subscribe attaches this register to the mod
     * bus.
     */
    private static final DeferredRegister<IngredientType<?>> INGREDIENT_TYPES =
            DeferredRegister.create(NeoForgeRegistries.Keys.INGREDIENT_TYPES, "hbm");
    /**
     * Resolves only once registration has run on that bus.
     */
    public static final DeferredHolder<IngredientType<?>, IngredientType<HbmMatchersIngredient>> TYPE =
            INGREDIENT_TYPES.register("matchers", () -> new IngredientType<>(CODEC, STREAM_CODEC));

    public static void subscribe(IEventBus modBus) { INGREDIENT_TYPES.register(modBus); }

    /**
     * The base is checked before the components.
     */
    @Override public boolean test(ItemStack stack) { return base.test(stack) && matchers.test(stack); }
    /**
     * Display stacks come from the base alone; the matchers play no part in them.
     */
    @Override public Stream<ItemStack> getItems() { return Ingredients.displayStacks(base).stream(); }
    /**
     * Not simple, because matching depends on a stack's components and not just its item.
     */
    @Override public boolean isSimple() { return false; }
    @Override public IngredientType<?> getType() { return TYPE.get(); }
}
