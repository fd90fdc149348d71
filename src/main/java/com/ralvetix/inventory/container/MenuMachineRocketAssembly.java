/*
 * Menu of the rocket assembly machine, opened on its block entity.
 */
package com.ralvetix.inventory.container;

import com.ralvetix.blockentity.machine.BlockEntityMachineRocketAssembly;

import net.minecraft.world.entity.player.Inventory;

public class MenuMachineRocketAssembly extends MenuSpaceMachine<BlockEntityMachineRocketAssembly> {
    public MenuMachineRocketAssembly(int id, Inventory inventory, BlockEntityMachineRocketAssembly blockEntity) {
        super(RocketryMenusSpace.MACHINE_ROCKET_ASSEMBLY.get(), id, blockEntity);
    }
}
