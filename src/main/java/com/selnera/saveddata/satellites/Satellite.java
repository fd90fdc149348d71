/*
 * A satellite in orbit: its kind and the components it carried up from its item. Addons name the
 * item components a satellite carries (CARRIED) and the level a kind of satellite orbits
 * (ORBIT_LEVEL).
 */
package com.selnera.saveddata.satellites;

import com.selnera.registration.ExtensionPoint;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.server.level.ServerLevel;

public class Satellite {

    /** The item components a launched satellite keeps, per addon. */
    public static final ExtensionPoint<List<? extends Supplier<? extends DataComponentType<?>>>> CARRIED = new ExtensionPoint<>();
    /** The level a kind of satellite orbits, given the level it was launched from. */
    public static final ExtensionPoint<OrbitLevel> ORBIT_LEVEL = new ExtensionPoint<>();

    private final SatelliteType type;
    public final DataComponentMap components;

    public Satellite(SatelliteType type, DataComponentMap components) {
        this.type = type;
        this.components = components;
    }

    public SatelliteType type() {
        return type;
    }

    @FunctionalInterface
    public interface OrbitLevel {
        ServerLevel orbitLevel(ServerLevel level, SatelliteType type);
    }
}
