/*
 * Tells a player something through the client's information overlay: a text, the id of the overlay
 * slot it goes in (a newer message with the same id replaces the older one) and how long it stays,
 * in milliseconds. The client shows nothing: the overlay is not in the tree.
 */
package com.selnera.packet.toclient;

import com.selnera.packet.IPayloadHandlerContext;
import com.selnera.packet.threading.ThreadedPayload;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.ComponentSerialization;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public final class PlayerInformPayload extends ThreadedPayload {

    public static final CustomPacketPayload.Type<PlayerInformPayload> TYPE =
            new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("hbm", "player_inform"));
    public static final StreamCodec<ByteBuf, PlayerInformPayload> STREAM_CODEC = streamCodec(buf ->
            new PlayerInformPayload(ComponentSerialization.TRUSTED_CONTEXT_FREE_STREAM_CODEC.decode(buf), buf.readInt(), buf.readInt()));

    public final Component message;
    public final int id;
    public final int durationMs;

    public PlayerInformPayload(Component message, int id, int durationMs) {
        this.message = message;
        this.id = id;
        this.durationMs = durationMs;
    }

    @Override
    public void toBytes(ByteBuf buf) {
        ComponentSerialization.TRUSTED_CONTEXT_FREE_STREAM_CODEC.encode(buf, message);
        buf.writeInt(id);
        buf.writeInt(durationMs);
    }

    /** Least behaviour: the client has no information overlay yet, so nothing is shown. */
    public static void handle(PlayerInformPayload payload, IPayloadHandlerContext context) {
    }

    @Override
    public CustomPacketPayload.Type<PlayerInformPayload> type() {
        return TYPE;
    }
}
