/* Stand-in for the game's container of item stacks. */
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

/**
 * Lacks members the game's Container declares, such as stillValid.
 */
public interface Container {
    int getContainerSize();
    boolean isEmpty();
    ItemStack getItem(int slot);
    ItemStack removeItem(int slot, int amount);
    ItemStack removeItemNoUpdate(int slot);
    void setItem(int slot, ItemStack stack);
    void setChanged();
    void clearContent();

    default int getMaxStackSize() { return 99; }

    default boolean canPlaceItem(int slot, ItemStack stack) { return true; }
}
