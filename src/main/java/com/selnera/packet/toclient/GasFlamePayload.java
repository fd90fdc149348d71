/*
 * Tells clients to show a gas flame at x, y, z moving by mx, my, mz, at the given scale.
 * The client side draws nothing: its particle is not in the tree.
 */
package com.selnera.packet.toclient;

import com.selnera.packet.IPayloadHandlerContext;
import com.selnera.packet.threading.ThreadedPayload;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public final class GasFlamePayload extends ThreadedPayload {

    public static final CustomPacketPayload.Type<GasFlamePayload> TYPE =
            new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("hbm", "gas_flame"));
    public static final StreamCodec<ByteBuf, GasFlamePayload> STREAM_CODEC = streamCodec(buf -> new GasFlamePayload(
            buf.readDouble(), buf.readDouble(), buf.readDouble(), buf.readDouble(), buf.readDouble(), buf.readDouble(), buf.readFloat()));

    public final double x, y, z, mx, my, mz;
    public final float scale;

    public GasFlamePayload(double x, double y, double z, double mx, double my, double mz, float scale) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.mx = mx;
        this.my = my;
        this.mz = mz;
        this.scale = scale;
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeDouble(x).writeDouble(y).writeDouble(z).writeDouble(mx).writeDouble(my).writeDouble(mz);
        buf.writeFloat(scale);
    }

    /** Least behaviour: the client shows no particles yet. */
    public static void handle(GasFlamePayload payload, IPayloadHandlerContext context) {
    }

    @Override
    public CustomPacketPayload.Type<GasFlamePayload> type() {
        return TYPE;
    }
}
