/*
 * Carries orbit and light settings from client to server, where handle applies them to the space
 * satellite in the sender's main hand. The codec reads the fields in the same order toBytes writes
 * them: owner, altitude, inclination, phase offset, blinking flag, blink period, then the three
 * colour channels. The handler ignores non-server players, items that are not satellites, and
 * non-space satellites. It clamps inclination, altitude and colour before replacing the stack's
 * orbit component.
 */
package com.ralvetix.saveddata.satellites;

import com.selnera.packet.IPayloadHandlerContext;
import com.selnera.packet.threading.ThreadedPayload;
import com.selnera.saveddata.satellites.SatelliteType;
import com.ralvetix.items.ModDataComponentsSpace;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.Utf8String;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemStack;

/** Client -> server: new orbit settings for the space satellite held in the player's main hand.
 *  The server clamps the values before storing them on the stack. */
public final class SatelliteSettingsPayload extends ThreadedPayload {

    public static final CustomPacketPayload.Type<SatelliteSettingsPayload> TYPE =
            new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("ralvetix", "satellite_settings"));
    /**
     * The read order must match toBytes field for field; any mismatch shifts every later value.
     */
    public static final StreamCodec<ByteBuf, SatelliteSettingsPayload> STREAM_CODEC = streamCodec(buf ->
            new SatelliteSettingsPayload(Utf8String.read(buf, 32767), buf.readFloat(), buf.readFloat(), buf.readFloat(),
                    buf.readBoolean(), buf.readFloat(), buf.readInt(), buf.readInt(), buf.readInt()));

    private final String owner;
    private final float altitude;
    private final float inclination;
    private final float phaseOffset;
    private final boolean blinking;
    private final float blinkPeriod;
    private final int red;
    private final int green;
    private final int blue;

    public SatelliteSettingsPayload(String owner, float altitude, float inclination, float phaseOffset, boolean blinking,
                                    float blinkPeriod, int red, int green, int blue) {
        this.owner = owner;
        this.altitude = altitude;
        this.inclination = inclination;
        this.phaseOffset = phaseOffset;
        this.blinking = blinking;
        this.blinkPeriod = blinkPeriod;
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    @Override public void toBytes(ByteBuf buf) {
        // Uses the same length limit as the reader, so any owner string that writes can also be
        // read back.
        Utf8String.write(buf, owner, 32767);
        buf.writeFloat(altitude);
        buf.writeFloat(inclination);
        buf.writeFloat(phaseOffset);
        buf.writeBoolean(blinking);
        buf.writeFloat(blinkPeriod);
        buf.writeInt(red);
        buf.writeInt(green);
        buf.writeInt(blue);
    }

    public static void handle(SatelliteSettingsPayload payload, IPayloadHandlerContext context) {
        if (!(context.player() instanceof ServerPlayer player)) return;
        ItemStack stack = player.getMainHandItem();
        SatelliteType type = SatelliteType.fromStack(stack);
        if (type == null || !SatellitesSpace.isSpace(type)) return;
        // The current orbit, or the type's defaults, is consulted only for its owner; every other
        // field comes from the payload.
        SatelliteOrbit old = stack.getOrDefault(ModDataComponentsSpace.SATELLITE_ORBIT.get(), SatellitesSpace.defaults(type));
        // The stored owner is kept if the client sent it back unchanged; otherwise the sender becomes the owner.
        String owner = payload.owner.equals(old.owner()) ? old.owner() : player.getName().getString();
        // SatelliteOrbit takes inclination before altitude, the reverse of the payload order. For
        // example, altitude 200 is stored as 125, inclination -270 as -180, and red 300 as 255/255
        // = 1.0. Phase offset and blink period pass through unclamped.
        stack.set(ModDataComponentsSpace.SATELLITE_ORBIT.get(), new SatelliteOrbit(
                Mth.clamp(payload.inclination, -180.0F, 180.0F),
                Mth.clamp(payload.altitude, 80.0F, 125.0F),
                payload.phaseOffset,
                payload.blinking,
                payload.blinkPeriod,
                owner,
                Mth.clamp(payload.red, 0, 255) / 255.0F,
                Mth.clamp(payload.green, 0, 255) / 255.0F,
                Mth.clamp(payload.blue, 0, 255) / 255.0F));
    }

    @Override public CustomPacketPayload.Type<SatelliteSettingsPayload> type() { return TYPE; }
}
