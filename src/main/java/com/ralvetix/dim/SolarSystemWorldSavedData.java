/*
 * The solar system's saved state: each body's traits and the orbital stations, kept in the
 * overworld's data storage. It is published when the overworld loads, so bodies read and write
 * their traits through it on the server, and dropped when the server stops. Clients keep their
 * own copy of the traits, replaced by each solar-system sync.
 */
package com.ralvetix.dim;

import com.ralvetix.dim.orbit.OrbitalStation;
import com.ralvetix.dim.trait.CelestialBodyTrait;
import com.selnera.backport.SavedDataCompat;
import com.selnera.backport.SavedDataType;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;

import org.jspecify.annotations.Nullable;

public final class SolarSystemWorldSavedData extends SavedDataCompat {

    /** A station as stored: the name of the body it orbits and its grid tile. */
    private record StoredStation(String orbiting, int dX, int dZ) {
        static final Codec<StoredStation> CODEC = RecordCodecBuilder.create(i -> i.group(
                Codec.STRING.fieldOf("orbiting").forGetter(StoredStation::orbiting),
                Codec.INT.fieldOf("dX").forGetter(StoredStation::dX),
                Codec.INT.fieldOf("dZ").forGetter(StoredStation::dZ)
        ).apply(i, StoredStation::new));
    }

    /** Traits are stored per body name, each trait under its class's simple name as the bytes it syncs with. */
    public static final Codec<SolarSystemWorldSavedData> CODEC = RecordCodecBuilder.create(i -> i.group(
            Codec.unboundedMap(Codec.STRING, Codec.unboundedMap(Codec.STRING, Codec.BYTE_BUFFER))
                    .fieldOf("traits").forGetter(SolarSystemWorldSavedData::storedTraits),
            StoredStation.CODEC.listOf().fieldOf("stations").forGetter(SolarSystemWorldSavedData::storedStations)
    ).apply(i, SolarSystemWorldSavedData::new));

    public static final SavedDataType<SolarSystemWorldSavedData> TYPE = new SavedDataType<>(
            ResourceLocation.fromNamespaceAndPath("ralvetix", "solar_system"), SolarSystemWorldSavedData::new, CODEC, null);

    private static volatile @Nullable SolarSystemWorldSavedData published;
    private static volatile Map<String, HashMap<Class<? extends CelestialBodyTrait>, CelestialBodyTrait>> clientTraits = new HashMap<>();

    private final Map<String, HashMap<Class<? extends CelestialBodyTrait>, CelestialBodyTrait>> traits = new HashMap<>();
    /** Stations by grid tile, packed as dX in the high and dZ in the low 32 bits. */
    private final Map<Long, OrbitalStation> stations = new LinkedHashMap<>();

    public SolarSystemWorldSavedData() {}

    private SolarSystemWorldSavedData(Map<String, Map<String, ByteBuffer>> storedTraits, List<StoredStation> storedStations) {
        storedTraits.forEach((body, stored) -> {
            HashMap<Class<? extends CelestialBodyTrait>, CelestialBodyTrait> bodyTraits = new HashMap<>();
            for (Class<? extends CelestialBodyTrait> clazz : CelestialBodyTrait.traitList) {
                ByteBuffer bytes = stored.get(clazz.getSimpleName());
                if (bytes == null) continue;
                CelestialBodyTrait trait = CelestialBodyTrait.create(clazz);
                trait.readFromBytes(Unpooled.wrappedBuffer(bytes.duplicate()));
                bodyTraits.put(clazz, trait);
            }
            traits.put(body, bodyTraits);
        });
        for (StoredStation station : storedStations) {
            for (CelestialBody body : CelestialBody.getAllBodies()) {
                if (body.name.equals(station.orbiting())) addStation(new OrbitalStation(body, station.dX(), station.dZ()));
            }
        }
    }

    /** Loads the data from the overworld and makes it the one bodies use, until the server stops. */
    public static void publish(MinecraftServer server) {
        published = SavedDataType.computeIfAbsent(server.overworld().getDataStorage(), TYPE);
    }

    /** The published data, or null when no server has published any (as on a client). */
    public static @Nullable SolarSystemWorldSavedData published() {
        return published;
    }

    public static void onServerStopping() {
        published = null;
    }

    /** The server's data: the published one, or the overworld's when none is published yet. */
    public static SolarSystemWorldSavedData get(MinecraftServer server) {
        SolarSystemWorldSavedData data = published;
        return data != null ? data : SavedDataType.computeIfAbsent(server.overworld().getDataStorage(), TYPE);
    }

    public static SolarSystemWorldSavedData get(ServerLevel level) {
        return get(level.getServer());
    }

    /** The body's stored traits, or null when it has none stored. */
    public @Nullable HashMap<Class<? extends CelestialBodyTrait>, CelestialBodyTrait> getTraits(String bodyName) {
        return traits.get(bodyName);
    }

    public void setTraits(String bodyName, HashMap<Class<? extends CelestialBodyTrait>, CelestialBodyTrait> bodyTraits) {
        traits.put(bodyName, bodyTraits);
        setDirty();
    }

    public Map<Long, OrbitalStation> getStations() {
        return stations;
    }

    private void addStation(OrbitalStation station) {
        stations.put(OrbitalStation.tileKey(station.dX, station.dZ), station);
    }

    /** The client's copy of the traits, by body name. */
    public static Map<String, HashMap<Class<? extends CelestialBodyTrait>, CelestialBodyTrait>> clientTraits() {
        return clientTraits;
    }

    public static void updateClientTraits(Map<String, HashMap<Class<? extends CelestialBodyTrait>, CelestialBodyTrait>> traits) {
        clientTraits = traits;
    }

    private Map<String, Map<String, ByteBuffer>> storedTraits() {
        Map<String, Map<String, ByteBuffer>> stored = new HashMap<>();
        traits.forEach((body, bodyTraits) -> {
            Map<String, ByteBuffer> bytes = new HashMap<>();
            bodyTraits.forEach((clazz, trait) -> {
                ByteBuf buf = Unpooled.buffer();
                trait.writeToBytes(buf);
                byte[] data = new byte[buf.readableBytes()];
                buf.readBytes(data);
                bytes.put(clazz.getSimpleName(), ByteBuffer.wrap(data));
            });
            stored.put(body, bytes);
        });
        return stored;
    }

    private List<StoredStation> storedStations() {
        return stations.values().stream().map(s -> new StoredStation(s.orbiting.name, s.dX, s.dZ)).toList();
    }
}
