/*
 * Builds the single render pipeline for the lamp and a cache that turns any texture into a
 * RenderType on that pipeline. forEach hands that pipeline to a caller-supplied registrar, and
 * lamp returns the cached type for a texture.
 */
package com.ralvetix.client.render;

import com.selnera.backport.client.rendertype.BindGroupLayouts;
import com.selnera.backport.client.rendertype.BlendFunction;
import com.selnera.backport.client.rendertype.ColorTargetState;
import com.selnera.backport.client.rendertype.DepthStencilState;
import com.selnera.backport.client.rendertype.PrimitiveTopology;
import com.selnera.backport.client.rendertype.RenderPipeline;
import com.selnera.backport.client.rendertype.RenderPipelines;
import com.selnera.backport.client.rendertype.RenderSetup;
import com.selnera.backport.client.rendertype.RenderTypeFactory;
import com.selnera.client.render.ParticleRenderTypes;
import com.selnera.client.render.WorldRenderPipeline;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;

import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.Util;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

/** Render pipelines/render types for the hydroponic lamp. */
public final class IndustryRenderTypes {

    /**
     * Vanilla entity vertex shader with the particle fade fragment shader. The shader defines set
     * an alpha cutout of 0.1 and mark the lamp emissive with no overlay. It uses the lightning
     * blend function, keeps the default depth test with depth writes off, and draws both faces
     * because culling is off.
     */
    public static final RenderPipeline LAMP_PIPELINE = WorldRenderPipeline.of(
            RenderPipeline.builder(RenderPipelines.MATRICES_FOG_LIGHT_DIR_SNIPPET)
                    .withLocation(ResourceLocation.fromNamespaceAndPath("ralvetix", "pipeline/hydroponic_lamp"))
                    .withVertexShader("core/entity")
                    .withFragmentShader(ParticleRenderTypes.ENTITY_FADE)
                    .withShaderDefine("ALPHA_CUTOUT", 0.1F)
                    .withShaderDefine("EMISSIVE")
                    .withShaderDefine("NO_OVERLAY")
                    .withBindGroupLayout(BindGroupLayouts.SAMPLER0)
                    .withColorTargetState(new ColorTargetState(BlendFunction.LIGHTNING))
                    .withVertexBinding(0, DefaultVertexFormat.NEW_ENTITY)
                    .withPrimitiveTopology(PrimitiveTopology.QUADS)
                    .withDepthStencilState(new DepthStencilState(
                            DepthStencilState.DEFAULT.depthTest(), false
                    ))
                    .withCull(false)
    );

    /**
     * Util.memoize builds a RenderType the first time a texture is requested and returns that same
     * instance afterwards; entries are never removed.
     */
    private static final Function<ResourceLocation, RenderType> LAMP = Util.memoize(
            texture -> RenderTypeFactory.create(
                    "ralvetix_hydroponic_lamp",
                    RenderSetup.builder(LAMP_PIPELINE)
                            .withTexture("Sampler0", texture)
                            .createRenderSetup()
            )
    );

    private IndustryRenderTypes() {}

    /** Emissive lamp render type, cached per texture. */
    public static RenderType lamp(ResourceLocation texture) {
        // Repeated calls with the same texture return the same RenderType instance.
        return LAMP.apply(texture);
    }

    /**
     * Passes the only pipeline defined here, which every lamp render type uses.
     */
    public static void forEach(Consumer<RenderPipeline> registrar) {
        registrar.accept(LAMP_PIPELINE);
    }
}
