/*
 * The state rules for recipe inputs. A stack's state is its data components: a plain input carries
 * none, or none beyond those the ingredient's custom matchers or the additional matchers require.
 * An input whose item leaves a crafting remainder can hand its state on to that remainder, and an
 * output preserves an input's state when it carries every one of the input's components unchanged.
 */
package com.selnera.inventory.recipes.ingredient;

import com.selnera.backport.recipe.DataComponentMatchers;

import java.util.Map;
import java.util.Objects;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

public final class RecipeInputState {

    private RecipeInputState() {}

    public static boolean accepts(Ingredient ingredient, ItemStack stack) {
        return accepts(ingredient, stack, DataComponentMatchers.ANY);
    }

    public static boolean accepts(Ingredient ingredient, ItemStack stack, DataComponentMatchers additional) {
        DataComponentMatchers own = ingredient.getCustomIngredient() instanceof HbmMatchersIngredient m ? m.matchers() : DataComponentMatchers.ANY;
        for (DataComponentType<?> type : stack.getComponents().keySet()) {
            if (!own.exact().values().containsKey(type) && !additional.exact().values().containsKey(type)) return false;
        }
        return true;
    }

    public static boolean preservesRemainder(ItemStack stack) {
        return !stack.getCraftingRemainingItem().isEmpty();
    }

    public static boolean preservesComponents(ItemStack input, ItemStack output) {
        for (Map.Entry<DataComponentType<?>, Object> entry : input.getComponents().entrySet()) {
            if (!Objects.equals(output.get(entry.getKey()), entry.getValue())) return false;
        }
        return true;
    }
}
