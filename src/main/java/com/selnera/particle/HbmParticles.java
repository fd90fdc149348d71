/*
 * The core's particle types.
 */
package com.selnera.particle;

import static com.selnera.lib.Library.REG;

import com.selnera.registration.Reg;

import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.Registries;

/**
 * GAS_FLAME is a deferred registry handle; its get() throws until the particle-type registration
 * event has created the type.
 */
public final class HbmParticles {

    /**
     * Only static handles live here, so no instances are made.
     */
    private HbmParticles() {}

    /** A flame of burning gas. */
    public static final Reg.Handle<SimpleParticleType> GAS_FLAME = REG.entry(Registries.PARTICLE_TYPE, "gas_flame", () -> new SimpleParticleType(false));
}
