/*
 * Registers the ComputerCraft peripherals for the rocket launch pad and the stardar. Each is bound
 * to its block entity class, its peripheral constructor and its block, with the pad passing true
 * and the stardar false as the third flag.
 */
package com.ralvetix.compat.computercraft;

import com.selnera.compat.computercraft.ComputerCraft;
import com.ralvetix.blockentity.bomb.BlockEntityLaunchPadRocket;
import com.ralvetix.blockentity.machine.BlockEntityMachineStardar;
import com.ralvetix.blocks.RocketryBlocksSpace;

public final class RocketryPeripherals {
    private RocketryPeripherals() {}

    public static void register() {
        ComputerCraft.addon(BlockEntityLaunchPadRocket.class,
                RocketPadPeripheral::new, true,
                RocketryBlocksSpace.LAUNCH_PAD_ROCKET);
        ComputerCraft.addon(BlockEntityMachineStardar.class,
                StardarPeripheral::new, false,
                RocketryBlocksSpace.MACHINE_STARDAR);
    }
}
