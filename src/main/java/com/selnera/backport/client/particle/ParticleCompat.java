/*
 * A particle in the newer game's shape: it names the render group it draws in.
 */
package com.selnera.backport.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;

public abstract class ParticleCompat extends Particle {

    protected ParticleCompat(ClientLevel level, double x, double y, double z) {
        super(level, x, y, z);
    }

    public abstract ParticleRenderType getGroup();
}
