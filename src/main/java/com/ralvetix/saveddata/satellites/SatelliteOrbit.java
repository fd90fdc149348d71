/*
 * How a space satellite circles its body and how its light looks: inclination in degrees
 * (-180..180), altitude (80..125), phase offset, blinking and blink period, the owner's name and
 * the light's colour (0..1 per channel). Kept on satellite items and satellites, and sent to
 * clients field by field.
 */
package com.ralvetix.saveddata.satellites;

import com.mojang.serialization.Codec;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import net.minecraft.network.Utf8String;
import net.minecraft.network.codec.StreamCodec;

public record SatelliteOrbit(float inclination, float altitude, float phaseOffset, boolean blinking, float blinkPeriod,
                             String owner, float red, float green, float blue) {

    public static final StreamCodec<ByteBuf, SatelliteOrbit> STREAM_CODEC = new StreamCodec<>() {
        @Override
        public SatelliteOrbit decode(ByteBuf buf) {
            return new SatelliteOrbit(buf.readFloat(), buf.readFloat(), buf.readFloat(), buf.readBoolean(), buf.readFloat(),
                    Utf8String.read(buf, 32767), buf.readFloat(), buf.readFloat(), buf.readFloat());
        }

        @Override
        public void encode(ByteBuf buf, SatelliteOrbit orbit) {
            buf.writeFloat(orbit.inclination);
            buf.writeFloat(orbit.altitude);
            buf.writeFloat(orbit.phaseOffset);
            buf.writeBoolean(orbit.blinking);
            buf.writeFloat(orbit.blinkPeriod);
            Utf8String.write(buf, orbit.owner, 32767);
            buf.writeFloat(orbit.red);
            buf.writeFloat(orbit.green);
            buf.writeFloat(orbit.blue);
        }
    };

    /** Saved as the bytes it is sent as. */
    public static final Codec<SatelliteOrbit> CODEC = Codec.BYTE_BUFFER.xmap(bytes -> STREAM_CODEC.decode(Unpooled.wrappedBuffer(bytes)), orbit -> {
        ByteBuf buf = Unpooled.buffer();
        STREAM_CODEC.encode(buf, orbit);
        return buf.nioBuffer();
    });

    /**
     * A fresh, unowned orbit in the given colour. Least behaviour: nothing in the tree says the
     * starting figures, so it is equatorial, mid-way up the allowed altitudes, steady and unphased.
     */
    public static SatelliteOrbit defaults(float red, float green, float blue) {
        return new SatelliteOrbit(0.0F, 100.0F, 0.0F, false, 20.0F, "", red, green, blue);
    }
}
