/*
 * Defines two pipelines for the orrery: textured emissive cubes and coloured lines. It exposes a
 * per-texture cube render type and one shared lines render type. forEach hands both pipelines to a
 * caller-supplied registrar.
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

import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.Util;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

/** Pipelines and render types for the orrery. */
public final class OrreryRenderTypes {

    /** Textured emissive quads with the particle fade shader, default depth state and back-face culling. */
    public static final RenderPipeline CUBE_PIPELINE = WorldRenderPipeline.of(
            RenderPipeline.builder(RenderPipelines.MATRICES_FOG_SNIPPET)
                    .withLocation(id("pipeline/orrery_cube"))
                    .withVertexShader("core/entity")
                    .withFragmentShader(ParticleRenderTypes.ENTITY_FADE)
                    .withShaderDefine("EMISSIVE")
                    .withShaderDefine("NO_OVERLAY")
                    .withShaderDefine("NO_CARDINAL_LIGHTING")
                    .withShaderDefine("ALPHA_CUTOUT", 0.1F)
                    .withBindGroupLayout(BindGroupLayouts.SAMPLER0)
                    .withColorTargetState(new ColorTargetState(BlendFunction.LIGHTNING))
                    .withVertexBinding(0, DefaultVertexFormat.NEW_ENTITY)
                    .withPrimitiveTopology(PrimitiveTopology.QUADS)
                    .withDepthStencilState(DepthStencilState.DEFAULT)
                    .withCull(true)
    );

    /** Coloured line segments. */
    public static final RenderPipeline LINES_PIPELINE = WorldRenderPipeline.of(
            RenderPipeline.builder(RenderPipelines.LINES_SNIPPET)
                    .withLocation(id("pipeline/orrery_lines"))
                    .withColorTargetState(new ColorTargetState(BlendFunction.LIGHTNING))
    );

    /**
     * Created lazily per texture and cached. Every entry shares one name and differs only in the
     * Sampler0 texture binding.
     */
    private static final Function<ResourceLocation, RenderType> CUBE = Util.memoize(
            texture -> RenderTypeFactory.create(
                    "ralvetix_orrery_cube",
                    RenderSetup.builder(CUBE_PIPELINE)
                            .withTexture("Sampler0", texture)
                            .createRenderSetup()
            )
    );

    /**
     * One shared instance, since lines bind no texture. It is built eagerly during static
     * initialisation, so it must stay below LINES_PIPELINE; static fields initialise top to
     * bottom, and moving it above would read a null pipeline.
     */
    public static final RenderType LINES = RenderTypeFactory.create(
            "ralvetix_orrery_lines",
            RenderSetup.builder(LINES_PIPELINE).createRenderSetup()
    );

    private OrreryRenderTypes() {}

    /**
     * Returns the cached instance for a texture already requested.
     */
    public static RenderType cube(ResourceLocation texture) {
        return CUBE.apply(texture);
    }

    public static void forEach(Consumer<RenderPipeline> registrar) {
        // Registers the cube pipeline, then the lines pipeline, which covers every pipeline the
        // render types here use.
        List.of(CUBE_PIPELINE, LINES_PIPELINE).forEach(registrar);
    }

    private static ResourceLocation id(String path) {
        // Every id here uses the ralvetix namespace.
        return ResourceLocation.fromNamespaceAndPath("ralvetix", path);
    }
}
