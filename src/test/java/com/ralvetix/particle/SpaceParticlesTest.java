/*
 * Checks the wire formats of two particle-related types. Flare options parse from JSON and
 * round-trip through their stream codec, and a red dust burst payload writes its count as one
 * signed byte.
 */
package com.ralvetix.particle;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;
import com.ralvetix.TestMod;
import com.ralvetix.entity.mob.RedDustBurstPayload;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.minecraft.network.RegistryFriendlyByteBuf;
import org.junit.jupiter.api.Test;

class SpaceParticlesTest {
    @Test
    void flareOptionsRoundTrip() {
        TestMod.server();
        // codec().codec() turns the particle type's map codec into a plain codec so it can parse a
        // JSON object.
        FlareParticleOptions options = SpaceParticles.FLARE.get().codec().codec().parse(JsonOps.INSTANCE, JsonParser.parseString("{\"scale\":2.5}")).getOrThrow();
        assertEquals(2.5f, options.scale());
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer(), null);
        FlareParticleOptions.STREAM_CODEC.encode(buf, options);
        // Four bytes is one float, the scale.
        assertEquals(4, buf.readableBytes());
        assertEquals(options, FlareParticleOptions.STREAM_CODEC.decode(buf));
    }

    @Test
    void redDustBurstCountWrapsPastAByte() {
        ByteBuf buf = Unpooled.buffer();
        RedDustBurstPayload.STREAM_CODEC.encode(buf, new RedDustBurstPayload(1, 2, 3, 200, 0.5));
        // 33 bytes fits three doubles for the position (24), one byte for the count and one double
        // for the motion.
        assertEquals(33, buf.readableBytes());
        RedDustBurstPayload back = RedDustBurstPayload.STREAM_CODEC.decode(buf);
        // The count 200 does not fit a signed byte and reads back as 200 - 256 = -56.
        assertEquals(-56, back.count);
        assertEquals(0.5, back.motion);
    }
}
