/*
 * Menu of the hydrobay, opened on its block entity.
 */
package com.ralvetix.inventory.container;

import com.ralvetix.blockentity.machine.BlockEntityHydroponic;

import net.minecraft.world.entity.player.Inventory;

public class MenuHydroponic extends MenuSpaceMachine<BlockEntityHydroponic> {
    public MenuHydroponic(int id, Inventory inventory, BlockEntityHydroponic blockEntity) {
        super(IndustryMenusSpace.HYDROBAY.get(), id, blockEntity);
    }
}
