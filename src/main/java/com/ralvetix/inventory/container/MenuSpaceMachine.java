/*
 * Base of the space machines' menus, opened on the machine's block entity and its inventory.
 * Least behaviour: no machine here has slots yet, so the menus have none and a shift-click moves
 * nothing.
 */
package com.ralvetix.inventory.container;

import com.selnera.blockentity.BlockEntityMachineBase;
import com.selnera.inventory.container.BlockEntityMenu;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;

public abstract class MenuSpaceMachine<T extends BlockEntityMachineBase> extends BlockEntityMenu<T> {
    protected MenuSpaceMachine(MenuType<?> type, int id, T blockEntity) {
        super(type, id, blockEntity, blockEntity);
    }

    /** The machine at the position the server sent when it opened the menu. */
    @SuppressWarnings("unchecked")
    static <B extends BlockEntityMachineBase> B at(Inventory inventory, RegistryFriendlyByteBuf data) {
        return (B) inventory.player.level().getBlockEntity(data.readBlockPos());
    }

    @Override
    public ItemStack quickMoveStack(Player player, int slotIndex) {
        return ItemStack.EMPTY;
    }
}
