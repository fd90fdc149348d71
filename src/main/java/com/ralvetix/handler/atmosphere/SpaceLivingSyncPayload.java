/*
 * Carries three values of a player's space state across the network: an oxygen count and two
 * flags, one for gravity and one for tank use. The codec reads an int, then two booleans, in the
 * same order that toBytes writes them. handle then passes the decoded values to SpaceLivingProps
 * for the player in the handler context.
 */
package com.ralvetix.handler.atmosphere;

import com.selnera.packet.IPayloadHandlerContext;
import com.selnera.packet.threading.ThreadedPayload;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

import org.jetbrains.annotations.NotNull;

// sync of the player's oxygen, gravity and tank state
public final class SpaceLivingSyncPayload extends ThreadedPayload {

	/**
	 * Both sides must register this type id for the payload to be recognised.
	 */
	public static final CustomPacketPayload.Type<SpaceLivingSyncPayload> TYPE =
			new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("ralvetix", "living_sync"));

	public static final StreamCodec<ByteBuf, SpaceLivingSyncPayload> STREAM_CODEC =
			streamCodec(buf -> new SpaceLivingSyncPayload(buf.readInt(), buf.readBoolean(), buf.readBoolean()));

	private final int oxygen;
	private final boolean gravity;
	private final boolean tankInUse;

	public SpaceLivingSyncPayload(int oxygen, boolean gravity, boolean tankInUse) {
		this.oxygen = oxygen;
		this.gravity = gravity;
		this.tankInUse = tankInUse;
	}

	public static void handle(SpaceLivingSyncPayload payload, IPayloadHandlerContext ctx) {
		Player player = ctx.playerOrNull();
		// A payload arriving with no player in its context is dropped.
		if(player == null) return;
		SpaceLivingProps.receive(player, payload.oxygen, payload.gravity, payload.tankInUse);
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeInt(this.oxygen);
		buf.writeBoolean(this.gravity);
		buf.writeBoolean(this.tankInUse);
	}

	@Override
	public @NotNull CustomPacketPayload.Type<SpaceLivingSyncPayload> type() {
		return TYPE;
	}
}
