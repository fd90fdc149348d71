/*
 * The mod's item data components: a space satellite's orbit settings, a custom rocket's design,
 * and the mark that a custom rocket is fuelled, all saved and sent to clients.
 */
package com.ralvetix.items;

import com.selnera.registration.Reg;
import com.ralvetix.RalveTix;
import com.ralvetix.handler.RocketStruct;
import com.ralvetix.saveddata.satellites.SatelliteOrbit;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.util.Unit;

public final class ModDataComponentsSpace {

    private ModDataComponentsSpace() {}

    public static final Reg.Handle<DataComponentType<SatelliteOrbit>> SATELLITE_ORBIT = RalveTix.REG.entry(Registries.DATA_COMPONENT_TYPE, "satellite_orbit",
            () -> DataComponentType.<SatelliteOrbit>builder().persistent(SatelliteOrbit.CODEC).networkSynchronized(SatelliteOrbit.STREAM_CODEC).build());

    public static final Reg.Handle<DataComponentType<RocketStruct>> ROCKET = RalveTix.REG.entry(Registries.DATA_COMPONENT_TYPE, "rocket",
            () -> DataComponentType.<RocketStruct>builder().persistent(RocketStruct.CODEC).build());

    /** The water table an infinite container found it does not fit (EMPTY: none at all). */
    public static final Reg.Handle<DataComponentType<net.minecraft.world.level.material.Fluid>> INCOMPATIBLE_TABLE = RalveTix.REG.entry(Registries.DATA_COMPONENT_TYPE, "incompatible_table",
            () -> DataComponentType.<net.minecraft.world.level.material.Fluid>builder().persistent(BuiltInRegistries.FLUID.byNameCodec()).build());

    public static final Reg.Handle<DataComponentType<Unit>> ROCKET_FUELED = RalveTix.REG.entry(Registries.DATA_COMPONENT_TYPE, "rocket_fueled",
            () -> DataComponentType.<Unit>builder().persistent(Unit.CODEC).build());
}
