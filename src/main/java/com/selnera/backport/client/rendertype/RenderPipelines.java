/*
 * The render pipelines the core draws with.
 */
package com.selnera.backport.client.rendertype;

import net.minecraft.resources.ResourceLocation;

public final class RenderPipelines {

    public static final RenderPipeline GUI_TEXTURED = new RenderPipeline(ResourceLocation.withDefaultNamespace("pipeline/gui_textured"));

    /** The view matrices and projection. */
    public static final RenderPipeline.Snippet GLOBALS_SNIPPET = RenderPipeline.builder().buildSnippet();
    /** Globals plus the matrices and fog uniforms. */
    public static final RenderPipeline.Snippet MATRICES_FOG_SNIPPET = RenderPipeline.builder()
            .withBindGroupLayout(BindGroupLayouts.MATRICES_PROJECTION).withBindGroupLayout(BindGroupLayout.uniforms("fog", "Fog")).buildSnippet();
    /** Matrices and fog plus the light directions. */
    public static final RenderPipeline.Snippet MATRICES_FOG_LIGHT_DIR_SNIPPET = RenderPipeline.builder(MATRICES_FOG_SNIPPET)
            .withBindGroupLayout(BindGroupLayout.uniforms("lighting", "Lighting")).buildSnippet();
    /** Coloured line segments through the vanilla lines shaders. */
    public static final RenderPipeline.Snippet LINES_SNIPPET = RenderPipeline.builder(MATRICES_FOG_SNIPPET)
            .withVertexShader("core/rendertype_lines").withFragmentShader("core/rendertype_lines")
            .withVertexBinding(0, com.mojang.blaze3d.vertex.DefaultVertexFormat.POSITION_COLOR)
            .withPrimitiveTopology(PrimitiveTopology.LINES).buildSnippet();
    /** The vanilla sun/moon pipeline: textured quads through the position-tex shader, additive. */
    public static final RenderPipeline CELESTIAL = RenderPipeline.builder(MATRICES_FOG_SNIPPET)
            .withLocation(ResourceLocation.withDefaultNamespace("pipeline/celestial"))
            .withVertexShader("core/position_tex").withFragmentShader("core/position_tex")
            .withBindGroupLayout(BindGroupLayouts.SAMPLER0)
            .withColorTargetState(new ColorTargetState(BlendFunction.OVERLAY))
            .withVertexBinding(0, com.mojang.blaze3d.vertex.DefaultVertexFormat.POSITION_TEX)
            .withPrimitiveTopology(PrimitiveTopology.QUADS).build();

    private RenderPipelines() {}
}
