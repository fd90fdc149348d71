/*
 * Menu of the vacuum circuit machine, opened on its block entity.
 */
package com.ralvetix.inventory.container;

import com.ralvetix.blockentity.machine.BlockEntityMachineVacuumCircuit;

import net.minecraft.world.entity.player.Inventory;

public class MenuMachineVacuumCircuit extends MenuSpaceMachine<BlockEntityMachineVacuumCircuit> {
    public MenuMachineVacuumCircuit(int id, Inventory inventory, BlockEntityMachineVacuumCircuit blockEntity) {
        super(IndustryMenusSpace.MACHINE_VACUUM_CIRCUIT.get(), id, blockEntity);
    }
}
