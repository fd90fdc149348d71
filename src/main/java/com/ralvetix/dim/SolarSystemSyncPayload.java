/*
 * Serialises the solar-system state into a byte array on the server and unpacks it into
 * client-side state. of writes, in order: the body count; for each body its name, a presence flag,
 * and its traits keyed by index in CelestialBodyTrait.traitList; then the dX and dZ offsets of
 * stations orbiting the given dimension; and finally the time multiplier. read must consume fields
 * in exactly that order. handle applies the result to the client trait maps, the orbiting-station
 * list and AstronomyUtil.TIME_MULTIPLIER.
 */
package com.ralvetix.dim;

import com.selnera.packet.IPayloadHandlerContext;
import com.selnera.packet.threading.ThreadedPayload;
import com.ralvetix.dim.orbit.OrbitalStation;
import com.ralvetix.dim.trait.CelestialBodyTrait;
import com.ralvetix.util.AstronomyUtil;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.network.Utf8String;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;

/** Sends the solar-system snapshot to a client: body traits, the stations
 *  orbiting the player's dimension, and the time multiplier. */
public final class SolarSystemSyncPayload extends ThreadedPayload {

    /**
     * The payload type id must match on both sides for the registration in CelestialHandler to
     * route packets here.
     */
    public static final CustomPacketPayload.Type<SolarSystemSyncPayload> TYPE = new CustomPacketPayload.Type<>(
            ResourceLocation.fromNamespaceAndPath("ralvetix", "solar_system"));
    public static final StreamCodec<ByteBuf, SolarSystemSyncPayload> STREAM_CODEC = streamCodec(buf -> decode(buf));

    /**
     * The whole body is encoded eagerly into this array, so sending only copies bytes and the
     * client parses them later in read.
     */
    private final byte[] data;

    private SolarSystemSyncPayload(byte[] data) {
        this.data = data;
    }

    public static SolarSystemSyncPayload of(SolarSystemWorldSavedData solarSystem, ResourceKey<Level> dimension) {
        final ByteBuf buf = Unpooled.buffer();

        final List<CelestialBody> bodies = new ArrayList<>(CelestialBody.getAllBodies());
        buf.writeInt(bodies.size());

        for (CelestialBody body : bodies) {
            // Body names are capped at 32767 bytes, the same limit read uses.
            Utf8String.write(buf, body.name, 32767);

            final Map<Class<? extends CelestialBodyTrait>, CelestialBodyTrait> traits = solarSystem.getTraits(body.name);
            if (traits != null) {
                buf.writeBoolean(true);
                // The count written is the map's size, but only keys found in traitList are
                // written. Every trait class in the map must therefore appear in traitList, or
                // read will expect more entries than were sent.
                buf.writeInt(traits.size());
                for (int i = 0; i < CelestialBodyTrait.traitList.size(); ++i) {
                    final CelestialBodyTrait trait = traits.get(CelestialBodyTrait.traitList.get(i));
                    if (trait != null) {
                        // Traits are identified by their position in traitList, so the list must
                        // have the same order on server and client.
                        buf.writeInt(i);
                        trait.writeToBytes(buf);
                    }
                }
            } else {
                buf.writeBoolean(false);
            }
        }

        final List<OrbitalStation> stations = new ArrayList<>();
        for (OrbitalStation station : solarSystem.getStations().values()) {
            // Only stations that exist and orbit the recipient's dimension are sent, which is why
            // each player gets their own payload.
            if (!station.hasStation || station.orbiting.dimension != dimension) continue;
            stations.add(station);
        }
        buf.writeInt(stations.size());
        for (OrbitalStation station : stations) {
            buf.writeInt(station.dX);
            buf.writeInt(station.dZ);
        }

        buf.writeLong(AstronomyUtil.TIME_MULTIPLIER);

        final byte[] data = new byte[buf.readableBytes()];
        buf.readBytes(data);
        return new SolarSystemSyncPayload(data);
    }

    private static SolarSystemSyncPayload decode(ByteBuf byteBuf) {
        // Everything left in the incoming buffer is taken as the body; parsing is deferred to
        // read.
        final byte[] data = new byte[byteBuf.readableBytes()];
        byteBuf.readBytes(data);
        return new SolarSystemSyncPayload(data);
    }

    @Override
    public void toBytes(ByteBuf out) { out.writeBytes(data); }
    /**
     * The reported capacity is the exact size of the encoded body.
     */
    @Override protected int bodyCapacity() { return data.length; }

    public static void handle(SolarSystemSyncPayload msg, IPayloadHandlerContext context) {
        // Only the outer map is copied; the per-body maps inside are shared with the current
        // client state and are updated in place by read.
        final Map<String, HashMap<Class<? extends CelestialBodyTrait>, CelestialBodyTrait>> traitMap
                = new HashMap<>(SolarSystemWorldSavedData.clientTraits());
        final List<OrbitalStation> stations = new ArrayList<>();
        read(msg, traitMap, stations);
        SolarSystemWorldSavedData.updateClientTraits(traitMap);
        // The station list is replaced wholesale, so stations not in this packet disappear on the
        // client.
        OrbitalStation.orbitingStations = stations;
    }

    public static void read(SolarSystemSyncPayload msg, Map<String, HashMap<Class<? extends CelestialBodyTrait>, CelestialBodyTrait>> traitMap, List<OrbitalStation> stations) {
        final ByteBuf buf = Unpooled.wrappedBuffer(msg.data);

        final int bodies = buf.readInt();
        for (int b = 0; b < bodies; ++b) {
            final String name = Utf8String.read(buf, 32767);
            // A false flag removes the body's client traits. Bodies absent from the packet
            // entirely keep their old entries.
            if (!buf.readBoolean()) {
                traitMap.remove(name);
                continue;
            }

            final HashMap<Class<? extends CelestialBodyTrait>, CelestialBodyTrait> traits
                    = traitMap.computeIfAbsent(name, k -> new HashMap<>());
            final List<Class<? extends CelestialBodyTrait>> sentTraits = new ArrayList<>();
            final int cbtSize = buf.readInt();
            for (int i = 0; i < cbtSize; ++i) {
                final Class<? extends CelestialBodyTrait> clazz = CelestialBodyTrait.traitList.get(buf.readInt());
                sentTraits.add(clazz);
                CelestialBodyTrait trait = traits.get(clazz);
                // Existing trait objects are reused and read into, so a trait keeps its
                // client-side identity across syncs; only new classes are created.
                if (trait == null) trait = CelestialBodyTrait.create(clazz);
                trait.readFromBytes(buf);
                traits.put(clazz, trait);
            }
            // Trait classes the server no longer sent are dropped, so the client map ends up with
            // exactly the sent set.
            traits.keySet().removeIf(clazz -> !sentTraits.contains(clazz));
        }

        final int count = buf.readInt();
        for (int i = 0; i < count; ++i) {
            // Client stations are rebuilt from offsets alone, with null as the first constructor
            // argument.
            stations.add(new OrbitalStation(null, buf.readInt(), buf.readInt()));
        }

        final long multiplier = buf.readLong();
        // A multiplier below 1 aborts handling with an exception; values of 1 or more replace the
        // global multiplier.
        if (multiplier < 1) throw new IllegalStateException("invalid celestial time multiplier " + multiplier);
        AstronomyUtil.TIME_MULTIPLIER = multiplier;
    }

    @Override
    public CustomPacketPayload.Type<SolarSystemSyncPayload> type() {
        return TYPE;
    }
}
