/*
 * Menu of the cryogenic distiller, opened on its block entity.
 */
package com.ralvetix.inventory.container;

import com.ralvetix.blockentity.machine.BlockEntityMachineCryoDistill;

import net.minecraft.world.entity.player.Inventory;

public class MenuMachineCryoDistill extends MenuSpaceMachine<BlockEntityMachineCryoDistill> {
    public MenuMachineCryoDistill(int id, Inventory inventory, BlockEntityMachineCryoDistill blockEntity) {
        super(IndustryMenusSpace.MACHINE_CRYO_DISTILL.get(), id, blockEntity);
    }
}
