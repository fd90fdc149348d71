/*
 * Menu of the antimatter bomb, opened on its block entity.
 */
package com.ralvetix.inventory.container;

import com.ralvetix.blockentity.bomb.BlockEntityNukeAntimatter;

import net.minecraft.world.entity.player.Inventory;

public class MenuNukeAntimatter extends MenuSpaceMachine<BlockEntityNukeAntimatter> {
    public MenuNukeAntimatter(int id, Inventory inventory, BlockEntityNukeAntimatter blockEntity) {
        super(BombMenusSpace.NUKE_ANTIMATTER.get(), id, blockEntity);
    }
}
