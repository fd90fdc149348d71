/*
 * Menu of the war controller. Least behaviour: nothing in the tree gives the machine a block entity
 * or slots, so the menu holds nothing and a shift-click moves nothing.
 */
package com.ralvetix.inventory.container;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

public class MenuMachineWarController extends AbstractContainerMenu {
    public MenuMachineWarController(int id, Inventory inventory) {
        super(WarMenusSpace.WAR_CONTROLLER.get(), id);
    }

    @Override
    public ItemStack quickMoveStack(Player player, int slotIndex) {
        return ItemStack.EMPTY;
    }
}
