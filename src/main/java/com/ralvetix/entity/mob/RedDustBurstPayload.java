/*
 * Carries a red dust burst (a position, a particle count and a speed) as a network payload:
 * toBytes writes the five fields, decode reads them back in the same order through STREAM_CODEC,
 * and handle passes the rebuilt payload to RedDustBurst.spawn.
 */
package com.ralvetix.entity.mob;

import com.selnera.packet.IPayloadHandlerContext;
import com.selnera.packet.threading.ThreadedPayload;
import com.ralvetix.client.particle.RedDustBurst;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public final class RedDustBurstPayload extends ThreadedPayload {

	public static final CustomPacketPayload.Type<RedDustBurstPayload> TYPE = new CustomPacketPayload.Type<>(
			ResourceLocation.fromNamespaceAndPath("ralvetix", "red_dust_burst"));
	public static final StreamCodec<ByteBuf, RedDustBurstPayload> STREAM_CODEC = streamCodec(RedDustBurstPayload::decode);

	public final double x;
	public final double y;
	public final double z;
	public final int count;
	public final double motion;

	public RedDustBurstPayload(double x, double y, double z, int count, double motion) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.count = count;
		this.motion = motion;
	}

	private static RedDustBurstPayload decode(ByteBuf buf) {
		// The reads must keep the order used in toBytes, and count is read as a signed byte, so a
		// count above 127 comes back negative.
		return new RedDustBurstPayload(buf.readDouble(), buf.readDouble(), buf.readDouble(), buf.readByte(), buf.readDouble());
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeDouble(this.x);
		buf.writeDouble(this.y);
		buf.writeDouble(this.z);
		// Only the low 8 bits of count are written.
		buf.writeByte(this.count);
		buf.writeDouble(this.motion);
	}

	@Override
	protected int bodyCapacity() {
		// Three position doubles (24 bytes), one count byte and the motion double (8 bytes) give
		// 33.
		return 33;
	}

	public static void handle(RedDustBurstPayload payload, IPayloadHandlerContext context) {
		RedDustBurst.spawn(payload);
	}

	@Override
	public CustomPacketPayload.Type<RedDustBurstPayload> type() {
		return TYPE;
	}
}
