/*
 * The newer game's immutable item stack description: an item, a count and the components that
 * differ from the item's defaults. create makes a fresh stack from it.
 */
package com.selnera.backport;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.core.component.DataComponentPatch;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.jspecify.annotations.Nullable;

public record ItemStackTemplate(Item item, int count, DataComponentPatch components) {

    public static ItemStackTemplate of(ItemStack stack) {
        Map<DataComponentType<?>, Optional<?>> patch = new LinkedHashMap<>();
        stack.getComponents().forEach((type, value) -> patch.put(type, Optional.of(value)));
        return new ItemStackTemplate(stack.getItem(), stack.getCount(), new DataComponentPatch(Map.copyOf(patch)));
    }

    /** The stack's crafting remainder (a lava bucket leaves an empty bucket), or null when it has none. */
    public static @Nullable ItemStackTemplate remainderOf(ItemStack stack) {
        ItemStack remainder = stack.getCraftingRemainingItem();
        return remainder.isEmpty() ? null : of(remainder);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public ItemStack create() {
        ItemStack stack = new ItemStack(item, count);
        for (Map.Entry<DataComponentType<?>, Optional<?>> entry : components.entrySet()) {
            entry.getValue().ifPresent(value -> stack.set((DataComponentType) entry.getKey(), value));
        }
        return stack;
    }
}
