/*
 * Menu of the milk reformer, opened on its block entity.
 */
package com.ralvetix.inventory.container;

import com.ralvetix.blockentity.machine.BlockEntityMachineMilkReformer;

import net.minecraft.world.entity.player.Inventory;

public class MenuMachineMilkReformer extends MenuSpaceMachine<BlockEntityMachineMilkReformer> {
    public MenuMachineMilkReformer(int id, Inventory inventory, BlockEntityMachineMilkReformer blockEntity) {
        super(ModMenusSpace.MACHINE_MILK_REFORMER.get(), id, blockEntity);
    }
}
