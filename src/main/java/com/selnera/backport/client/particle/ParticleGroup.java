/*
 * A group of particles drawn together in the newer game's shape, owned by the particle engine.
 */
package com.selnera.backport.client.particle;

import net.minecraft.client.particle.ParticleEngine;

public abstract class ParticleGroup<P> {

    protected final ParticleEngine engine;

    protected ParticleGroup(ParticleEngine engine) {
        this.engine = engine;
    }
}
