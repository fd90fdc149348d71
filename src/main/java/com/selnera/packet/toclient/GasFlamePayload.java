/*
 * Tells clients to show a gas flame at x, y, z moving by mx, my, mz, at the given scale.
 * On the client the flame is a GAS_FLAME particle in the client's level.
 */
package com.selnera.packet.toclient;

import com.selnera.packet.IPayloadHandlerContext;
import com.selnera.packet.threading.ThreadedPayload;
import com.selnera.particle.HbmParticles;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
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

    /** Adds the flame, with its motion, to the client's level if a world is joined; GAS_FLAME takes no scale. */
    public static void handle(GasFlamePayload payload, IPayloadHandlerContext context) {
        ClientLevel level = Minecraft.getInstance().level;
        if (level != null) level.addParticle(HbmParticles.GAS_FLAME.get(), true, payload.x, payload.y, payload.z, payload.mx, payload.my, payload.mz);
    }

    @Override
    public CustomPacketPayload.Type<GasFlamePayload> type() {
        return TYPE;
    }
}
