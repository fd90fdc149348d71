/*
 * Exposes an air pump to ComputerCraft computers. Least behaviour: nothing in the tree names a
 * function or value of it, so it offers only its type and captures nothing.
 */
package com.ralvetix.compat.computercraft;

import com.selnera.compat.computercraft.SnapshotPeripheral;
import com.ralvetix.blockentity.machine.BlockEntityAirPump;

public final class AirPumpPeripheral extends SnapshotPeripheral<BlockEntityAirPump> {

    public AirPumpPeripheral(BlockEntityAirPump pump) {
        super(pump, "ntm_air_pump", 0, 0);
    }

    @Override
    protected void capture(BlockEntityAirPump pump) {}
}
