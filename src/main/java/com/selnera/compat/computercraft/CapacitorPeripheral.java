/*
 * Exposes a capacitor to ComputerCraft computers: getEnergyInfo answers its stored and maximum
 * power from the latest snapshot.
 */
package com.selnera.compat.computercraft;

import com.selnera.blockentity.machine.storage.BlockEntityMachineCapacitor;
import com.selnera.blocks.machine.storage.MachineCapacitor;

import dan200.computercraft.api.lua.LuaFunction;

public final class CapacitorPeripheral extends SnapshotPeripheral<BlockEntityMachineCapacitor> {

    public CapacitorPeripheral(BlockEntityMachineCapacitor capacitor) {
        super(capacitor, "ntm_capacitor", 2, 0);
    }

    @Override
    protected void capture(BlockEntityMachineCapacitor capacitor) {
        put(0, capacitor.power);
        put(1, ((MachineCapacitor) capacitor.getBlockState().getBlock()).maxPower);
    }

    @LuaFunction
    public final Object[] getEnergyInfo() {
        return read(s -> new Object[]{ s.longAt(0), s.longAt(1) });
    }
}
