/*
 * Registers the air pump's own ComputerCraft peripheral on the air vent block. The complex
 * capacitor block is handed to ComputerCraft.extend under the base capacitor block entity class,
 * rather than getting a new peripheral class.
 */
package com.ralvetix.compat.computercraft;

import com.selnera.blockentity.machine.storage.BlockEntityMachineCapacitor;
import com.selnera.compat.computercraft.ComputerCraft;
import com.ralvetix.blockentity.machine.BlockEntityAirPump;
import com.ralvetix.blocks.AtmosphereBlocksSpace;
import com.ralvetix.blocks.CapacitorBlocksSpace;

public final class SpacePeripherals {
    private SpacePeripherals() {}

    public static void register() {
        ComputerCraft.addon(BlockEntityAirPump.class,
                AirPumpPeripheral::new, false,
                AtmosphereBlocksSpace.AIR_VENT);
        ComputerCraft.extend(BlockEntityMachineCapacitor.class,
                CapacitorBlocksSpace.CAPACITOR_COMPLEX);
    }
}
