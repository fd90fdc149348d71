/*
 * Carries the nuke shock sync state as an opaque byte array. The handler's writeSync output is
 * copied into it on the sending side, and on arrival it is handed back to readSync. The layout is
 * owned entirely by CelestialNukeShockHandler; this payload neither reads nor checks it.
 */
package com.ralvetix.handler;

import com.selnera.packet.IPayloadHandlerContext;
import com.selnera.packet.threading.ThreadedPayload;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

/** @see CelestialNukeShockHandler#writeSync(ByteBuf, long) */
public final class NukeShockSyncPayload extends ThreadedPayload {

    public static final CustomPacketPayload.Type<NukeShockSyncPayload> TYPE =
            new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("ralvetix", "nuke_shocks"));
    public static final StreamCodec<ByteBuf, NukeShockSyncPayload> STREAM_CODEC =
            streamCodec(buf -> decode(buf));

    private final byte[] data;

    private NukeShockSyncPayload(byte[] data) {
        this.data = data;
    }

    /**
     * Snapshots the state at currentTime into a fresh heap buffer and copies the readable bytes
     * out, so later changes in the handler do not alter this payload.
     */
    static NukeShockSyncPayload of(long currentTime) {
        ByteBuf buf = Unpooled.buffer();
        CelestialNukeShockHandler.writeSync(buf, currentTime);
        byte[] data = new byte[buf.readableBytes()];
        buf.readBytes(data);
        return new NukeShockSyncPayload(data);
    }

    /**
     * Everything readable is taken as the body, since the format carries no length prefix; the
     * payload must be the whole body it is given.
     */
    private static NukeShockSyncPayload decode(ByteBuf buf) {
        byte[] data = new byte[buf.readableBytes()];
        buf.readBytes(data);
        return new NukeShockSyncPayload(data);
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeBytes(data);
    }

    @Override
    protected int bodyCapacity() {
        // Reports the exact byte count written by toBytes.
        return data.length;
    }

    public static void handle(NukeShockSyncPayload payload, IPayloadHandlerContext context) {
        // Wraps the stored array without copying and passes it to readSync.
        CelestialNukeShockHandler.readSync(Unpooled.wrappedBuffer(payload.data));
    }

    @Override
    public CustomPacketPayload.Type<NukeShockSyncPayload> type() {
        return TYPE;
    }
}
