/*
 * Holds one float, the flare particle's scale. The map codec stores it under the key "scale", and
 * the stream codec sends just the bare float over the network; both rebuild the record from that
 * single value.
 */
package com.ralvetix.particle;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;

public record FlareParticleOptions(float scale) implements ParticleOptions {
    public static final MapCodec<FlareParticleOptions> CODEC = Codec.FLOAT.fieldOf("scale")
            .xmap(FlareParticleOptions::new, FlareParticleOptions::scale);
    /**
     * ByteBufCodecs.FLOAT works on a plain ByteBuf, and cast() retypes the mapped codec to the
     * RegistryFriendlyByteBuf that particle options require.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, FlareParticleOptions> STREAM_CODEC =
            ByteBufCodecs.FLOAT.map(FlareParticleOptions::new, FlareParticleOptions::scale).cast();

    @Override
    public ParticleType<?> getType() {
        return SpaceParticles.FLARE.get();
    }
}
