/*
 * The damage state of the thermal machines (the Chungus turbine and the powered condenser): the
 * block-state flag their blocks carry while damaged.
 */
package com.ralvetix.blockentity.machine;

import com.selnera.blocks.machine.MachineChungus;

import net.minecraft.world.level.block.state.properties.BooleanProperty;

public final class ThermalMachineDamage {

    /** The damaged flag, the one the core's thermal machine blocks declare. */
    public static final BooleanProperty DAMAGED = MachineChungus.DAMAGED;

    private ThermalMachineDamage() {}
}
