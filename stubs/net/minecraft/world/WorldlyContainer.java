/* Stand-in for the game's container with per-face slot access. */
package net.minecraft.world;

import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;

public interface WorldlyContainer extends Container {
    int[] getSlotsForFace(Direction side);
    boolean canPlaceItemThroughFace(int slot, ItemStack stack, Direction side);
    boolean canTakeItemThroughFace(int slot, ItemStack stack, Direction side);
}
