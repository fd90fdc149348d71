/*
 * Menu of the drive processor, opened on its block entity.
 */
package com.ralvetix.inventory.container;

import com.ralvetix.blockentity.machine.BlockEntityMachineDriveProcessor;

import net.minecraft.world.entity.player.Inventory;

public class MenuMachineDriveProcessor extends MenuSpaceMachine<BlockEntityMachineDriveProcessor> {
    public MenuMachineDriveProcessor(int id, Inventory inventory, BlockEntityMachineDriveProcessor blockEntity) {
        super(RocketryMenusSpace.MACHINE_DRIVE_PROCESSOR.get(), id, blockEntity);
    }
}
