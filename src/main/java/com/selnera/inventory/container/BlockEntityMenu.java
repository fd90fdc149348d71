/*
 * Base of menus on a block entity: the block entity, the container its slots read, the player
 * inventory slots below, and the shift-click move that menus describe with a mover.
 */
package com.selnera.inventory.container;

import java.util.function.Predicate;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;

public abstract class BlockEntityMenu<T extends BlockEntity> extends AbstractContainerMenu {

    private final T blockEntity;
    protected final Container container;

    protected BlockEntityMenu(MenuType<?> type, int containerId, T blockEntity, Container container) {
        super(type, containerId);
        this.blockEntity = blockEntity;
        this.container = container;
    }

    public T blockEntity() {
        return blockEntity;
    }

    /** The player's 27 storage slots in three rows from (x, y), and the hotbar 58 pixels lower. */
    protected void addStandardInventorySlots(Inventory inventory, int x, int y) {
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) addSlot(new Slot(inventory, 9 + row * 9 + col, x + col * 18, y + row * 18));
        }
        for (int col = 0; col < 9; col++) addSlot(new Slot(inventory, col, x + col * 18, y + 58));
    }

    /**
     * Shift-click of slotIndex: mover moves (part of) the slot's stack elsewhere and says whether
     * anything moved. Returns a copy of the stack as it was, or EMPTY when nothing moved; with
     * takes, the slot is told the player took what moved.
     */
    protected ItemStack quickMove(Player player, int slotIndex, boolean takes, Predicate<ItemStack> mover) {
        Slot slot = slots.get(slotIndex);
        if (!slot.hasItem()) return ItemStack.EMPTY;
        ItemStack stack = slot.getItem();
        ItemStack before = stack.copy();
        if (!mover.test(stack)) return ItemStack.EMPTY;
        if (stack.isEmpty()) slot.set(ItemStack.EMPTY);
        else slot.setChanged();
        if (takes) slot.onTake(player, before.copyWithCount(before.getCount() - stack.getCount()));
        return before;
    }
}
