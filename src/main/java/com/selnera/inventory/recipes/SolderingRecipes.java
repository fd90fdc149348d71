/*
 * Matching of ingredient groups against container slots, shared by the soldering-style machines.
 */
package com.selnera.inventory.recipes;

import com.selnera.inventory.recipes.ingredient.CountIngredient;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public final class SolderingRecipes {

    private SolderingRecipes() {}

    /** Whether each ingredient of the group finds its own slot among slots holding a matching stack of at least its count. */
    public static boolean matchesGroup(Container inv, int[] slots, CountIngredient[] group) {
        boolean[] used = new boolean[slots.length];
        for (CountIngredient ingredient : group) {
            boolean found = false;
            for (int k = 0; k < slots.length && !found; k++) {
                ItemStack stack = inv.getItem(slots[k]);
                if (!used[k] && ingredient.ingredient().test(stack) && stack.getCount() >= ingredient.count()) used[k] = found = true;
            }
            if (!found) return false;
        }
        return true;
    }
}
