/*
 * Carries one float, the storm intensity, from server to client. toBytes writes the float, the
 * stream codec reads it back into a new payload, and handle stores it in DunaDustStorm's static
 * client field. The codec's single readFloat must stay in step with the single writeFloat.
 */
package com.ralvetix.dim.duna;

import com.selnera.packet.IPayloadHandlerContext;
import com.selnera.packet.threading.ThreadedPayload;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

/**
 * Syncs the current Duna dust storm intensity to the client.
 */
public final class DunaStormSyncPayload extends ThreadedPayload {

    public static final CustomPacketPayload.Type<DunaStormSyncPayload> TYPE = new CustomPacketPayload.Type<>(
            ResourceLocation.fromNamespaceAndPath("ralvetix", "duna_dust_storm"));

    public static final StreamCodec<ByteBuf, DunaStormSyncPayload> STREAM_CODEC = streamCodec(
            b -> new DunaStormSyncPayload(b.readFloat()));

    private final float intensity;

    DunaStormSyncPayload(float intensity) {
        this.intensity = intensity;
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeFloat(this.intensity);
    }

    @Override
    protected int bodyCapacity() {
        // 4 bytes, the size of the one float the body holds.
        return 4;
    }

    public static void handle(DunaStormSyncPayload payload, IPayloadHandlerContext context) {
        // Overwrites the client value every time and does not use the context.
        DunaDustStorm.clientIntensity = payload.intensity;
    }

    @Override
    public CustomPacketPayload.Type<DunaStormSyncPayload> type() {
        return TYPE;
    }
}
