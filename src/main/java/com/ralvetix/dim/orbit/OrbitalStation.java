/*
 * A space station in orbit. The orbital dimension is a grid of 1024-block tiles, one station per
 * tile, each orbiting a body. The server keeps the stations in the solar-system saved data; a
 * client knows only the tiles of the stations orbiting its body, from the last sync.
 */
package com.ralvetix.dim.orbit;

import com.ralvetix.dim.CelestialBody;
import com.ralvetix.dim.SolarSystem;
import com.ralvetix.dim.SolarSystemWorldSavedData;

import java.util.ArrayList;
import java.util.List;

import org.jspecify.annotations.Nullable;

public class OrbitalStation {

    /** The width of a grid tile in blocks. */
    private static final int TILE = 1024;

    /** The station the client is at. Least behaviour: nothing on the client sets it yet, so it stays null. */
    public static @Nullable OrbitalStation clientStation;
    /** The stations orbiting the client's body, replaced by each solar-system sync. */
    public static List<OrbitalStation> orbitingStations = new ArrayList<>();

    /** The body the station orbits; null in the client's copies, which carry only the tile. */
    public final @Nullable CelestialBody orbiting;
    /** The station's grid tile: block x / 1024 and block z / 1024, rounded down. */
    public final int dX;
    public final int dZ;
    /** False for a tile with no station built on it. */
    public final boolean hasStation;

    public OrbitalStation(@Nullable CelestialBody orbiting, int dX, int dZ) {
        this(orbiting, dX, dZ, true);
    }

    private OrbitalStation(@Nullable CelestialBody orbiting, int dX, int dZ, boolean hasStation) {
        this.orbiting = orbiting;
        this.dX = dX;
        this.dZ = dZ;
        this.hasStation = hasStation;
    }

    /**
     * The station of the tile holding the block position. A tile without a station gives an empty
     * one orbiting the home world.
     */
    public static OrbitalStation getStationFromPosition(int x, int z) {
        int dX = Math.floorDiv(x, TILE);
        int dZ = Math.floorDiv(z, TILE);
        SolarSystemWorldSavedData data = SolarSystemWorldSavedData.published();
        OrbitalStation station = data == null ? null : data.getStations().get(tileKey(dX, dZ));
        return station != null ? station : new OrbitalStation(SolarSystem.Body.KERBIN.getBody(), dX, dZ, false);
    }

    /** The key of a tile in the saved data's station map: dX in the high and dZ in the low 32 bits. */
    public static long tileKey(int dX, int dZ) {
        return ((long) dX << 32) | (dZ & 0xFFFFFFFFL);
    }
}
