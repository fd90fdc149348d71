/*
 * Hooks space satellites into the core satellite system, and install() is meant to run once during
 * setup. It first calls satellite() for each type, which adds the type to COLORS and stamps a
 * default orbit onto its items. It then installs the ralvetix hooks for carried components, orbit
 * level, saved-data lookup, change notification and item description and use, and registers the
 * two satellite packets and the server events. The static changed flag is the only shared mutable
 * state: the CHANGED hook raises it, flush clears it after broadcasting, and server shutdown
 * resets it.
 */
package com.ralvetix.saveddata.satellites;

import com.selnera.items.ModItems;
import com.selnera.items.special.ItemSatellite;
import com.selnera.packet.PacketWire;
import com.selnera.packet.PayloadHandlerThread;
import com.selnera.platform.NeoForgeNetwork;
import com.selnera.platform.NeoForgeServerEvents;
import com.selnera.registration.NeoForgeRegistrar;
import com.selnera.registration.RegistryHandle;
import com.selnera.saveddata.SatelliteSavedData;
import com.selnera.saveddata.satellites.Satellite;
import com.selnera.saveddata.satellites.SatelliteType;
import com.ralvetix.dim.CelestialBody;
import com.ralvetix.dim.SolarSystem;
import com.ralvetix.dim.orbit.OrbitalStation;
import com.ralvetix.items.ModDataComponentsSpace;

import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.Item;

import org.jspecify.annotations.Nullable;

/**
 * Installs the space satellite hooks, the per-satellite orbit data, the orbiting-body level
 * and the satellite sync packets.
 */
public final class SatellitesSpace {

    /**
     * Keyed by identity, and membership here is what makes a type count as a space satellite; the
     * value is the red, green and blue default orbit colour read by defaults.
     */
    private static final Map<SatelliteType, float[]> COLORS = new IdentityHashMap<>();
    /**
     * Set by the CHANGED hook and cleared in flush, so any number of changes within one tick
     * produce a single broadcast.
     */
    private static boolean changed;

    private SatellitesSpace() {
    }

    public static void install() {
        // Each call records the type's colour and applies the default orbit to every listed item;
        // types given no item still get a colour and count for isSpace.
        satellite(SatelliteType.MAPPER, 0.538F, 1.0F, 0.523F, ModItems.SATELLITE_SPY, ModItems.SAT_MAPPER);
        satellite(SatelliteType.SCANNER, 0.544F, 0.68F, 1.0F, ModItems.SATELLITE_SCANNER, ModItems.SAT_SCANNER);
        satellite(SatelliteType.RADAR, 0.134F, 1.0F, 0.134F, ModItems.SATELLITE_RADAR, ModItems.SAT_RADAR);
        satellite(SatelliteType.DEATH_RAY, 0.221F, 0.663F, 1.0F, ModItems.SATELLITE_DEATH_RAY, ModItems.SAT_LASER);
        satellite(SatelliteType.RESONATOR, 1.0F, 0.646F, 0.181F, ModItems.SATELLITE_XENIUM_RESONATOR, ModItems.SAT_RESONATOR);
        satellite(SatelliteType.RELAY, 1.0F, 0.15F, 0.15F, ModItems.SATELLITE_RELAY);
        satellite(SatelliteType.MINER, 0.46F, 0.56F, 0.68F, ModItems.SATELLITE_MINER_ASTRO, ModItems.SAT_MINER);
        satellite(SatelliteType.LUNAR_MINER, 0.42F, 0.54F, 0.82F, ModItems.SATELLITE_MINER_LUNAR, ModItems.SAT_LUNAR_MINER);
        satellite(SatelliteType.HORIZONS, 0.0F, 0.0F, 0.0F, ModItems.SAT_GERALD);
        satellite(SatelliteType.PRECISION_LASER, 0.221F, 1.0F, 0.663F, ModItems.SATELLITE_PRECISION_LASER);
        satellite(SatelliteType.DETECTOR, 0.1F, 0.2F, 0.3F, ModItems.SATELLITE_DETECTOR);
        satellite(SatelliteType.RAY_SCAN, 0.1F, 0.2F, 0.3F, ModItems.SATELLITE_RAY_SCAN);

        Satellite.CARRIED.install("ralvetix", List.of(ModDataComponentsSpace.SATELLITE_ORBIT));
        Satellite.ORBIT_LEVEL.install("ralvetix", SatellitesSpace::orbitLevel);
        SatelliteSavedData.AT.install("ralvetix", SatellitesSpace::at);
        // Only records that something changed; the actual sync is deferred to flush on the next
        // post-tick.
        SatelliteSavedData.CHANGED.install("ralvetix", () -> changed = true);

        ItemSatellite.DESCRIBE.install("ralvetix", SatelliteItems::describe);
        ItemSatellite.USE.install("ralvetix", SatelliteItems::use);

        NeoForgeNetwork.clientbound.add(new NeoForgeNetwork.Registration<>(SatelliteSyncPayload.TYPE,
                SatelliteSyncPayload.STREAM_CODEC, SatelliteSyncPayload::handle, PayloadHandlerThread.MAIN));
        NeoForgeNetwork.serverbound.add(new NeoForgeNetwork.Registration<>(SatelliteSettingsPayload.TYPE,
                SatelliteSettingsPayload.STREAM_CODEC, SatelliteSettingsPayload::handle, PayloadHandlerThread.MAIN));
        // Broadcasts only follow changes, so a joining player gets a full snapshot straight away.
        NeoForgeServerEvents.onPlayerJoin(player -> PacketWire.sendTo(
                SatelliteSyncPayload.of(player.level().getServer()), player));
        NeoForgeServerEvents.onServerTickPost(SatellitesSpace::flush);
        // The flag is static and outlives a server, so it is cleared here to keep a pending change
        // from leaking into the next server started in the same process.
        NeoForgeServerEvents.onServerStopping(server -> changed = false);
    }

    /** Registers a space satellite type with its default orbit colour and sets that default orbit on the given items. */
    @SafeVarargs
    public static void satellite(SatelliteType type, float red, float green, float blue,
                                 RegistryHandle<? extends Item>... items) {
        // put replaces any earlier entry, so registering a type twice keeps only the latest
        // colour.
        COLORS.put(type, new float[]{red, green, blue});
        for (RegistryHandle<? extends Item> item : items) {
            NeoForgeRegistrar.modifyDefaultComponents(item,
                    components -> components.set(ModDataComponentsSpace.SATELLITE_ORBIT.get(), defaults(type)));
        }
    }

    public static boolean isSpace(SatelliteType type) {
        return COLORS.containsKey(type);
    }

    /**
     * Requires a type registered through satellite(); for any other type COLORS.get returns null
     * and indexing it throws a NullPointerException.
     */
    public static SatelliteOrbit defaults(SatelliteType type) {
        float[] color = COLORS.get(type);
        return SatelliteOrbit.defaults(color[0], color[1], color[2]);
    }

    /** The orbit a satellite uses, falling back to per-type defaults. */
    public static SatelliteOrbit orbit(Satellite satellite) {
        // A satellite without its own orbit component falls back to its type's colour defaults, so
        // for example a MINER without one gets the orbit built from 0.46, 0.56, 0.68.
        SatelliteOrbit orbit = satellite.components.get(ModDataComponentsSpace.SATELLITE_ORBIT.get());
        return orbit != null ? orbit : defaults(satellite.type());
    }

    /** The fixed body a satellite type orbits, or null for types without one. */
    public static SolarSystem.@Nullable Body home(@Nullable SatelliteType type) {
        if (type == SatelliteType.RELAY) return SolarSystem.Body.DUNA;
        if (type == SatelliteType.LUNAR_MINER) return SolarSystem.Body.MUN;
        if (type == SatelliteType.MINER) return SolarSystem.Body.DRES;
        return null;
    }

    /**
     * Returns the level of the type's home body, or the caller's level when the type has none or
     * the server has no level for that dimension; RELAY therefore resolves to Duna's level when it
     * is loaded.
     */
    private static ServerLevel orbitLevel(ServerLevel level, SatelliteType type) {
        SolarSystem.Body home = home(type);
        if (home == null) return level;
        ServerLevel target = level.getServer().getLevel(home.getDimension());
        return target != null ? target : level;
    }

    private static SatelliteSavedData at(ServerLevel level, int x, int z) {
        // In an orbital dimension, the column (x, z) selects a station, and the saved data of the
        // body that station orbits is used instead of the orbit level's own.
        if (CelestialBody.inOrbit(level)) {
            ServerLevel body = OrbitalStation.getStationFromPosition(x, z).orbiting.getLevel(level.getServer());
            if (body != null) {
                return SatelliteSavedData.get(body);
            }
        }
        return SatelliteSavedData.get(level);
    }

    private static void flush(MinecraftServer server) {
        // Nothing changed since the last flush, so no packet is sent; the flag is cleared before
        // sending, so changes raised later are caught on the next tick.
        if (!changed) return;
        changed = false;
        PacketWire.sendToAll(SatelliteSyncPayload.of(server));
    }
}
