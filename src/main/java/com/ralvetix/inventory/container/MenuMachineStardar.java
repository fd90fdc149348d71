/*
 * Menu of the StarDAR, opened on its block entity.
 */
package com.ralvetix.inventory.container;

import com.ralvetix.blockentity.machine.BlockEntityMachineStardar;

import net.minecraft.world.entity.player.Inventory;

public class MenuMachineStardar extends MenuSpaceMachine<BlockEntityMachineStardar> {
    public MenuMachineStardar(int id, Inventory inventory, BlockEntityMachineStardar blockEntity) {
        super(RocketryMenusSpace.MACHINE_STARDAR.get(), id, blockEntity);
    }
}
