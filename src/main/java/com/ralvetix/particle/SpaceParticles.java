/*
 * The mod's particle types: the Duna dust storm, the flare (sized by FlareParticleOptions) and the
 * two duodec aura sparks.
 */
package com.ralvetix.particle;

import com.mojang.serialization.MapCodec;
import com.selnera.registration.Reg;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

import static com.ralvetix.RalveTix.REG;

/**
 * Registers the four particle types through REG; each is built lazily by its supplier when the
 * registry entry is created. DUST_STORM, DUOEWE and DUODEC are SimpleParticleType and carry no
 * data. FLARE carries FlareParticleOptions, so spawning a flare needs those options.
 */
public final class SpaceParticles {

    public static final Reg.Handle<SimpleParticleType> DUST_STORM = REG.entry(Registries.PARTICLE_TYPE, "dust_storm", () -> new SimpleParticleType(false));
    /**
     * The anonymous subclass exists to give the game FlareParticleOptions' two codecs: CODEC for
     * the serialized map form and STREAM_CODEC for sending the options over the network.
     */
    public static final Reg.Handle<ParticleType<FlareParticleOptions>> FLARE = REG.entry(Registries.PARTICLE_TYPE, "flare", () -> new ParticleType<FlareParticleOptions>(false) {
        @Override public MapCodec<FlareParticleOptions> codec() { return FlareParticleOptions.CODEC; }

        @Override public StreamCodec<? super RegistryFriendlyByteBuf, FlareParticleOptions> streamCodec() { return FlareParticleOptions.STREAM_CODEC; }
    });
    public static final Reg.Handle<SimpleParticleType> DUOEWE = REG.entry(Registries.PARTICLE_TYPE, "duoewe", () -> new SimpleParticleType(false));
    public static final Reg.Handle<SimpleParticleType> DUODEC = REG.entry(Registries.PARTICLE_TYPE, "duodec", () -> new SimpleParticleType(false));

    private SpaceParticles() {}
}
