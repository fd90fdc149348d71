/*
 * Menu of the transporter rocket, opened on its block entity.
 */
package com.ralvetix.inventory.container;

import com.ralvetix.blockentity.machine.BlockEntityTransporterRocket;

import net.minecraft.world.entity.player.Inventory;

public class MenuTransporterRocket extends MenuSpaceMachine<BlockEntityTransporterRocket> {
    public MenuTransporterRocket(int id, Inventory inventory, BlockEntityTransporterRocket blockEntity) {
        super(StationMenusSpace.TRANSPORTER_ROCKET.get(), id, blockEntity);
    }
}
