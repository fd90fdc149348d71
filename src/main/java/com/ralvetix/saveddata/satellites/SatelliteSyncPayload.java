/*
 * Sends the server's space satellites to the client, grouped by dimension, as one pre-built byte
 * body. of() serialises on the server, while the stream codec and toBytes only move those bytes.
 * On the client, handle parses them with read and swaps in the result. The body holds a level
 * count, then per level the dimension id and a satellite count, then per satellite its frequency,
 * type name and encoded orbit.
 */
package com.ralvetix.saveddata.satellites;

import com.selnera.packet.IPayloadHandlerContext;
import com.selnera.packet.threading.ThreadedPayload;
import com.selnera.saveddata.SatelliteSavedData;
import com.selnera.saveddata.satellites.Satellite;
import com.selnera.saveddata.satellites.SatelliteType;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.Utf8String;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

/** Server -> client: every space satellite, grouped by dimension. */
public final class SatelliteSyncPayload extends ThreadedPayload {

    public static final CustomPacketPayload.Type<SatelliteSyncPayload> TYPE =
            new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("ralvetix", "satellites"));
    public static final StreamCodec<ByteBuf, SatelliteSyncPayload> STREAM_CODEC =
            streamCodec(buf -> SatelliteSyncPayload.decode(buf));

    /** The already serialised body; parsed on the client by {@link #read}. */
    private final byte[] data;

    private SatelliteSyncPayload(byte[] data) {
        this.data = data;
    }

    /** Server: the space satellites of every world that has any, serialised straight to bytes. */
    public static SatelliteSyncPayload of(MinecraftServer server) {
        List<ServerLevel> levels = new ArrayList<>();
        // Levels without space satellites are left out, so the client gets no entry for them at
        // all.
        for (ServerLevel level : server.getAllLevels()) {
            if (!spaceSatellites(level).isEmpty()) levels.add(level);
        }
        ByteBuf buf = Unpooled.buffer();
        // read loops on this count, so it must come before the per-level blocks.
        buf.writeInt(levels.size());
        for (ServerLevel level : levels) {
            Utf8String.write(buf, level.dimension().location().toString(), 32767);
            List<Map.Entry<Integer, Satellite>> sats = spaceSatellites(level);
            buf.writeInt(sats.size());
            for (Map.Entry<Integer, Satellite> entry : sats) {
                buf.writeInt(entry.getKey());
                Utf8String.write(buf, entry.getValue().type().getSerializedName(), 32767);
                SatelliteOrbit.STREAM_CODEC.encode(buf, SatellitesSpace.orbit(entry.getValue()));
            }
        }
        // Only the readable bytes are copied, so the array holds exactly the encoded body.
        byte[] data = new byte[buf.readableBytes()];
        buf.readBytes(data);
        return new SatelliteSyncPayload(data);
    }

    private static List<Map.Entry<Integer, Satellite>> spaceSatellites(ServerLevel level) {
        List<Map.Entry<Integer, Satellite>> sats = new ArrayList<>();
        // Only satellites whose type is a space type are kept; the map key is the satellite's
        // frequency.
        for (Map.Entry<Integer, Satellite> entry : SatelliteSavedData.get(level).sats.entrySet()) {
            if (SatellitesSpace.isSpace(entry.getValue().type())) sats.add(entry);
        }
        return sats;
    }

    private static SatelliteSyncPayload decode(ByteBuf buf) {
        // Takes every remaining readable byte as the body, so nothing may follow it on the buffer.
        byte[] data = new byte[buf.readableBytes()];
        buf.readBytes(data);
        return new SatelliteSyncPayload(data);
    }

    @Override public void toBytes(ByteBuf buf) {
        buf.writeBytes(data);
    }

    @Override protected int bodyCapacity() {
        // The reported capacity is the exact body length, so the outgoing buffer fits the copied
        // bytes.
        return data.length;
    }

    public static void handle(SatelliteSyncPayload payload, IPayloadHandlerContext context) {
        // Replaces the client's whole satellite table rather than merging into it.
        ClientSatellites.replace(read(payload));
    }

    /** Parses the payload; fails on a satellite type this client does not know. */
    public static Map<ResourceKey<Level>, Map<Integer, ClientSatellites.Entry>> read(SatelliteSyncPayload payload) {
        ByteBuf buf = Unpooled.wrappedBuffer(payload.data);
        Map<String, SatelliteType> types = new HashMap<>();
        // Name-to-type table rebuilt on every parse; it matches the getSerializedName strings the
        // server writes.
        for (SatelliteType type : SatelliteType.values()) {
            types.put(type.getSerializedName(), type);
        }
        Map<ResourceKey<Level>, Map<Integer, ClientSatellites.Entry>> byLevel = new HashMap<>();
        int levels = buf.readInt();
        for (int l = 0; l < levels; l++) {
            ResourceKey<Level> level = ResourceKey.create(Registries.DIMENSION,
                    ResourceLocation.parse(Utf8String.read(buf, 32767)));
            Map<Integer, ClientSatellites.Entry> satellites = new HashMap<>();
            int count = buf.readInt();
            for (int i = 0; i < count; i++) {
                int freq = buf.readInt();
                SatelliteType type = types.get(Utf8String.read(buf, 32767));
                SatelliteOrbit orbit = SatelliteOrbit.STREAM_CODEC.decode(buf);
                // The orbit is already consumed before this check. Throwing aborts the whole parse
                // before replace is called, so the client table stays as it was.
                if (type == null) throw new IllegalStateException("the server sent a satellite kind this client lacks");
                // A repeated frequency within one level overwrites the earlier entry.
                satellites.put(freq, new ClientSatellites.Entry(type, orbit));
            }
            // Each level's map is stored as an unmodifiable copy; a repeated dimension id replaces
            // the earlier level's map.
            byLevel.put(level, Map.copyOf(satellites));
        }
        return Map.copyOf(byLevel);
    }

    @Override public CustomPacketPayload.Type<SatelliteSyncPayload> type() { return TYPE; }
}
