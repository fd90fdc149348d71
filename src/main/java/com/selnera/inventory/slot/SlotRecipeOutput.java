/*
 * A machine's output slot: items can be taken out, never put in. The player is the one the
 * menu is open for.
 */
package com.selnera.inventory.slot;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class SlotRecipeOutput extends Slot {

    public SlotRecipeOutput(Player player, Container container, int index, int x, int y) {
        super(container, index, x, y);
    }

    @Override
    public boolean mayPlace(ItemStack stack) {
        return false;
    }
}
