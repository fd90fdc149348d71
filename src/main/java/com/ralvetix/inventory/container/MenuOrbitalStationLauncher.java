/*
 * Menu of the orbital station launcher, opened on its block entity.
 */
package com.ralvetix.inventory.container;

import com.ralvetix.blockentity.machine.BlockEntityOrbitalStationLauncher;

import net.minecraft.world.entity.player.Inventory;

public class MenuOrbitalStationLauncher extends MenuSpaceMachine<BlockEntityOrbitalStationLauncher> {
    public MenuOrbitalStationLauncher(int id, Inventory inventory, BlockEntityOrbitalStationLauncher blockEntity) {
        super(StationMenusSpace.ORBITAL_STATION_LAUNCHER.get(), id, blockEntity);
    }
}
