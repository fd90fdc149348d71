/*
 * Shaders and render types shared by particle-like world draws.
 */
package com.selnera.client.render;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

public final class ParticleRenderTypes {

    /** The entity fragment shader that fades by vertex alpha. */
    public static final ResourceLocation ENTITY_FADE = ResourceLocation.fromNamespaceAndPath("hbm", "core/entity_fade");

    private ParticleRenderTypes() {}

    /** Lit, translucent quads with one particle texture. */
    public static RenderType litTranslucent(ResourceLocation texture) {
        return new RenderType("particle_lit_translucent", texture);
    }
}
