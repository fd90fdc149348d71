/*
 * The sawmill's rules: which items it takes, what each becomes, and which items a recipe list shows.
 * Addons install rule sets under their own key; the sawmill asks them in the order they were
 * installed, and the first set that accepts an item says what it becomes.
 */
package com.selnera.inventory.recipes;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.jspecify.annotations.Nullable;

public final class SawmillRecipes {

    /** A rule set: whether it takes an item, what a taken item becomes, and the items it takes. */
    public record Rules(Predicate<ItemStack> accepts, Function<ItemStack, ItemStack> output, Supplier<List<Item>> inputs) {}

    private static final Map<String, Rules> RULES = new LinkedHashMap<>();

    private SawmillRecipes() {}

    public static void install(String key, Rules rules) {
        RULES.put(key, rules);
    }

    /** What the sawmill makes of input, or null when no rule set takes it. */
    public static @Nullable ItemStack output(ItemStack input) {
        for (Rules rules : RULES.values()) if (rules.accepts().test(input)) return rules.output().apply(input);
        return null;
    }

    /** Every item some rule set takes, for the recipe list. */
    public static List<Item> inputs() {
        return RULES.values().stream().flatMap(rules -> rules.inputs().get().stream()).toList();
    }
}
