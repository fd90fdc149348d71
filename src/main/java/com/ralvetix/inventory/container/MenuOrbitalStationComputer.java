/*
 * Menu of the orbital station computer, opened on its block entity.
 */
package com.ralvetix.inventory.container;

import com.ralvetix.blockentity.machine.BlockEntityOrbitalStationComputer;

import net.minecraft.world.entity.player.Inventory;

public class MenuOrbitalStationComputer extends MenuSpaceMachine<BlockEntityOrbitalStationComputer> {
    public MenuOrbitalStationComputer(int id, Inventory inventory, BlockEntityOrbitalStationComputer blockEntity) {
        super(StationMenusSpace.ORBITAL_STATION_COMPUTER.get(), id, blockEntity);
    }
}
