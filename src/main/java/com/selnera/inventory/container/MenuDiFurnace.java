/*
 * Menu for the di furnace: slots 0 and 1 take inputs, 2 takes fuel, 3 is the output, and the
 * player inventory follows from index 4. A right-click on an empty machine slot with an empty
 * cursor cycles that slot's side setting instead of picking up. Shift-clicks move stacks between
 * the machine and the player inventory.
 */
package com.selnera.inventory.container;

import com.selnera.blockentity.machine.BlockEntityDiFurnace;
import com.selnera.inventory.slot.SlotRecipeOutput;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class MenuDiFurnace extends BlockEntityMenu<BlockEntityDiFurnace> {
    public MenuDiFurnace(int id, Inventory inventory, BlockEntityDiFurnace blockEntity) {
        super(ModMenus.DIFURNACE.get(), id, blockEntity, blockEntity);
        this.addSlot(new Slot(blockEntity, 0, 80, 18));
        this.addSlot(new Slot(blockEntity, 1, 80, 54));
        this.addSlot(new Slot(blockEntity, 2, 8, 36));
        this.addSlot(new SlotRecipeOutput(inventory.player, blockEntity, 3, 134, 36));
        this.addStandardInventorySlots(inventory, 8, 84);
    }

    @Override
    public void clicked(int slotId, int button, ClickType clickType, Player player) {
        // Only slots 0 to 2 qualify, and only for a plain right-click pickup with both the slot
        // and the cursor empty.
        if (slotId >= 0 && slotId < 3 && button == 1 && clickType == ClickType.PICKUP && !this.getSlot(slotId).hasItem() && getCarried().isEmpty()) {
            // The side values change only on the server, which then marks the block entity changed
            // and sends its state.
            if (!player.level().isClientSide()) {
                BlockEntityDiFurnace blockEntity = this.blockEntity();
                // Side values cycle through 0 to 5, so 5 wraps to 0.
                if (slotId == 0) blockEntity.sideUpper = (byte) ((blockEntity.sideUpper + 1) % 6);
                if (slotId == 1) blockEntity.sideLower = (byte) ((blockEntity.sideLower + 1) % 6);
                if (slotId == 2) blockEntity.sideFuel = (byte) ((blockEntity.sideFuel + 1) % 6);
                blockEntity.setChanged();
                blockEntity.networkPackNT(15);
            }
            // Both sides return here, so the client never runs a normal pickup for this click.
            return;
        }

        super.clicked(slotId, button, clickType, player);
    }

    @Override
    public ItemStack quickMoveStack(Player player, int slotIndex) {
        // Stacks from machine slots 0 to 3 go to the player inventory, filled from the end; stacks
        // from the player go only into slots 0 to 2, never the output slot.
        return quickMove(player, slotIndex, true, stack -> slotIndex < 4
                ? moveItemStackTo(stack, 4, this.slots.size(), true)
                : moveItemStackTo(stack, 0, 3, false));
    }
}
