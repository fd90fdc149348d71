/*
 * Items that hold other items.
 */
package com.selnera.inventory;

import com.selnera.backport.ItemStackTemplate;

import net.minecraft.world.item.ItemStack;

public final class ItemContents {

    private ItemContents() {}

    /** Whether the item refers to content that cannot be looked into; no core item does yet, so always false. */
    public static boolean opaqueReferences(ItemStackTemplate item) {
        return false;
    }

    /** Edits chosen stacks inside a container item. */
    public interface Editor {

        boolean selects(ItemStackTemplate item);

        /** Edits the stack in place and says whether it changed. */
        boolean visit(ItemStack stack);
    }
}
