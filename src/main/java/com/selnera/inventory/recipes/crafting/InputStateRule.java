/*
 * Pairs a set of data-component matchers with a preservation mode that says where an input's state
 * goes: nowhere, into the crafted result, or into the remainder. The rule is decoded from data
 * with "preserve" optional and defaulting to NONE, and STRICT is the rule with ANY matchers and no
 * preservation. bind attaches the rule to one ingredient, giving a Bound that is asked three
 * things: whether a candidate stack fits the slot, whether a matched stack is allowed given the
 * output, and which ingredient to expose for placement. resultError checks a result template
 * before RESULT preservation may be used with it.
 */
package com.selnera.inventory.recipes.crafting;

import com.selnera.backport.ItemStackTemplate;
import com.selnera.backport.recipe.DataComponentMatchers;
import com.selnera.inventory.recipes.ingredient.HbmMatchersIngredient;
import com.selnera.inventory.recipes.ingredient.HbmRecipeIngredient;
import com.selnera.inventory.recipes.ingredient.RecipeInputState;
import com.selnera.util.DataCodecs;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

import org.jspecify.annotations.Nullable;

public record InputStateRule(DataComponentMatchers matchers, Preservation preserve) {
    /**
     * Decoding accepts only "result" or "remainder"; any other string becomes an error naming the
     * value, and NONE is reached only through the field default below.
     */
    private static final Codec<Preservation> PRESERVATION_CODEC = Codec.STRING.comapFlatMap(value -> switch (value) {
        case "result" -> DataResult.success(Preservation.RESULT);
        case "remainder" -> DataResult.success(Preservation.REMAINDER);
        default -> DataResult.error(() -> "Unknown preserve destination '" + value + "'; expected result or remainder");
    }, value -> value == Preservation.RESULT ? "result" : "remainder");

    public static final Codec<InputStateRule> CODEC =
        DataCodecs.strict(RecordCodecBuilder.<InputStateRule>mapCodec(i -> i.group(
            DataComponentMatchers.CODEC.forGetter(InputStateRule::matchers),
            PRESERVATION_CODEC.optionalFieldOf("preserve", Preservation.NONE).forGetter(InputStateRule::preserve)
        ).apply(i, InputStateRule::new))).codec();
    public static final InputStateRule STRICT = new InputStateRule(DataComponentMatchers.ANY, Preservation.NONE);

    public Bound bind(Ingredient ingredient) {
        return new Bound(ingredient, this.matchers, this.preserve);
    }

    /**
     * Returns null when the template is usable, otherwise a message. Each exact component the
     * matchers require is compared by identity of its type against the result's overrides, so
     * requiring a component with value 5 while the result overrides it with 3 is reported as a
     * conflict.
     */
    public @Nullable String resultError(ItemStackTemplate result) {
        if (result.count() != 1) return "result preservation requires count 1";
        for (var required : this.matchers.exact().asPatch().entrySet()) {
            for (var override : result.components().entrySet()) {
                if (override.getKey() == required.getKey() && !override.getValue().equals(required.getValue())) {
                    return "result component override conflicts with a preserved input requirement: " + required.getKey();
                }
            }
        }
        return null;
    }

    public enum Preservation { NONE, RESULT, REMAINDER }

    public record Bound(Ingredient ingredient, DataComponentMatchers matchers, Preservation preserve) {
        public boolean acceptsItem(ItemStack stack) {
            // The ingredient and matchers are tested first and short-circuit. Only then does the
            // mode decide: NONE defers to RecipeInputState.accepts with the extra matchers, RESULT
            // accepts outright, and REMAINDER requires preservesRemainder.
            return this.ingredient.test(stack) && this.matchers.test(stack) && switch (this.preserve) {
                case NONE -> RecipeInputState.accepts(this.ingredient, stack, this.matchers);
                case RESULT -> true;
                case REMAINDER -> RecipeInputState.preservesRemainder(stack);
            };
        }

        /**
         * Checked after a match against the produced output. RESULT needs the output to keep the
         * input's components and still satisfy the matchers, REMAINDER depends entirely on whether
         * the caller returns remainders, and NONE adds nothing.
         */
        public boolean permitsMatched(ItemStack stack, ItemStack output, boolean returnsRemainders) {
            return switch (this.preserve) {
                case NONE -> true;
                case RESULT -> RecipeInputState.preservesComponents(stack, output) && this.matchers.test(output);
                case REMAINDER -> returnsRemainders;
            };
        }

        public Ingredient placementIngredient() {
            // Matchers are wrapped in only when non-empty, so a rule with no matchers keeps the
            // original ingredient.
            Ingredient base = this.matchers.isEmpty() ? this.ingredient
                : new HbmMatchersIngredient(this.ingredient, this.matchers).toVanilla();
            // RESULT exposes the base as is; the other modes wrap it, with the remainder flag set
            // only for REMAINDER.
            return this.preserve == Preservation.RESULT ? base
                : new HbmRecipeIngredient(base, this.preserve == Preservation.REMAINDER).toVanilla();
        }
    }
}
