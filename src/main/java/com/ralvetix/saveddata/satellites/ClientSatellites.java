/*
 * The client's copy of the server's space satellites: per dimension, each satellite's kind and
 * orbit by frequency. Each satellite sync replaces the whole table.
 */
package com.ralvetix.saveddata.satellites;

import com.selnera.saveddata.satellites.SatelliteType;

import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public final class ClientSatellites {

    /** The table from the last sync; empty until the first. */
    public static volatile Map<ResourceKey<Level>, Map<Integer, Entry>> satellites = Map.of();

    private ClientSatellites() {}

    public static void replace(Map<ResourceKey<Level>, Map<Integer, Entry>> table) {
        satellites = table;
    }

    public record Entry(SatelliteType type, SatelliteOrbit orbit) {}
}
