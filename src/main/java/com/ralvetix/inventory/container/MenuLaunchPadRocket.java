/*
 * Menu of the rocket launch pad, opened on its block entity.
 */
package com.ralvetix.inventory.container;

import com.ralvetix.blockentity.bomb.BlockEntityLaunchPadRocket;

import net.minecraft.world.entity.player.Inventory;

public class MenuLaunchPadRocket extends MenuSpaceMachine<BlockEntityLaunchPadRocket> {
    public MenuLaunchPadRocket(int id, Inventory inventory, BlockEntityLaunchPadRocket blockEntity) {
        super(RocketryMenusSpace.LAUNCH_PAD_ROCKET.get(), id, blockEntity);
    }
}
