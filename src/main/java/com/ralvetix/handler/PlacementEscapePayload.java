/*
 * Tells a client player to grant itself a placement escape for one core, identified by a long. The
 * dimension travels as its ResourceLocation string, followed by the long. The player must still be
 * in that dimension when the payload is handled.
 */
package com.ralvetix.handler;

import com.selnera.packet.IPayloadHandlerContext;
import com.selnera.packet.threading.ThreadedPayload;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

/**
 * grants a placement escape for the given core; scoped to a dimension so it is
 * ignored if the player is no longer in that dimension.
 */
public final class PlacementEscapePayload extends ThreadedPayload {

    public static final CustomPacketPayload.Type<PlacementEscapePayload> TYPE =
            new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("ralvetix", "placement_escape"));
    /**
     * This reads the string first and then the long, matching the order that toBytes writes them;
     * changing one side breaks the other.
     */
    public static final StreamCodec<ByteBuf, PlacementEscapePayload> STREAM_CODEC =
            streamCodec(buf -> new PlacementEscapePayload(
                    ResourceLocation.parse(ByteBufCodecs.STRING_UTF8.decode(buf)),
                    buf.readLong()));

    private final ResourceLocation dimension;
    private final long core;

    public PlacementEscapePayload(ResourceLocation dimension, long core) {
        this.dimension = dimension;
        this.core = core;
    }

    public static void handle(PlacementEscapePayload payload, IPayloadHandlerContext context) {
        Player player = context.playerOrNull();
        // With no player in the context, or a player whose current dimension id differs from the
        // one sent, the payload is dropped without effect.
        if (player == null || !player.level().dimension().location().equals(payload.dimension)) return;

        ((SpacePlacementEscape) player).ralvetix$grantPlacementEscape(
                player.level().dimension(), payload.core);
    }

    @Override
    public void toBytes(ByteBuf buf) {
        ByteBufCodecs.STRING_UTF8.encode(buf, dimension.toString());
        buf.writeLong(core);
    }

    @Override
    public CustomPacketPayload.Type<PlacementEscapePayload> type() {
        return TYPE;
    }
}
