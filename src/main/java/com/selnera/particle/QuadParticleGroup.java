/*
 * The group that draws quad particles with one render type.
 */
package com.selnera.particle;

import com.selnera.backport.client.particle.ParticleGroup;

import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.renderer.RenderType;

public class QuadParticleGroup extends ParticleGroup<IQuadParticle> {

    public final RenderType renderType;

    public QuadParticleGroup(ParticleEngine engine, RenderType renderType) {
        super(engine);
        this.renderType = renderType;
    }
}
