/*
 * Builds every pipeline the celestial sky draws with as static constants, created when the class
 * initialises. Most come from three helpers: sky for untextured geometry through the sky shader,
 * texturedBuilder for the same shader with the TEXTURED define and one sampler, and planet for the
 * shared planet vertex shader paired with a per-effect fragment shader and the PlanetInfo block.
 * The swarm, black hole and flesh pipelines are written out inline with SHADER_TIME. The weather
 * pipelines extend the vanilla particle snippet with their own fragment shader. ALL collects the
 * built pipelines, and forEach passes each one to a registrar.
 */
package com.ralvetix.client.sky;

import com.selnera.backport.client.rendertype.BindGroupLayout;
import com.selnera.backport.client.rendertype.BindGroupLayouts;
import com.selnera.backport.client.rendertype.BlendFactor;
import com.selnera.backport.client.rendertype.BlendFunction;
import com.selnera.backport.client.rendertype.ColorTargetState;
import com.selnera.backport.client.rendertype.CompareOp;
import com.selnera.backport.client.rendertype.DepthStencilState;
import com.selnera.backport.client.rendertype.PrimitiveTopology;
import com.selnera.backport.client.rendertype.RenderPipeline;
import com.selnera.backport.client.rendertype.RenderPipelines;
import com.selnera.client.render.WorldRenderPipeline;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.resources.ResourceLocation;

import org.jspecify.annotations.Nullable;

/**
 * The celestial-sky render pipelines: shared uniform layouts, the generic sky and textured pipelines,
 * and the effect-specific pipelines (planet shaders, swarm, black hole, flesh, railgun, weather).
 *
 * The shaders live in assets/ralvetix/shaders/core/.
 */
public final class SkyPipelines {

    /**
     * Every pipeline built through planet() reads this field. It must stay declared above those
     * fields because static fields initialise in textual order, and a later declaration would
     * still be null when planet() runs.
     */
    public static final BindGroupLayout PLANET_INFO = BindGroupLayout.uniforms("planet_info", "PlanetInfo");

    /** ShaderTime uniform block. */
    public static final BindGroupLayout SHADER_TIME = BindGroupLayout.uniforms("shader_time", "ShaderTime");

    /**
     * Standard alpha blending: a source colour at alpha 0.25 keeps 25% of the source and 75% of
     * the destination.
     */
    private static final BlendFunction TRANSLUCENT = new BlendFunction(BlendFactor.SRC_ALPHA, BlendFactor.ONE_MINUS_SRC_ALPHA);
    /**
     * Colour blends the same way as TRANSLUCENT, but the ONE and ZERO alpha factors write the
     * source alpha straight through; drawing at alpha 0.25 over a destination alpha of 1 leaves
     * 0.25.
     */
    private static final BlendFunction TRANSLUCENT_ALPHA_REPLACE = new BlendFunction(BlendFactor.SRC_ALPHA, BlendFactor.ONE_MINUS_SRC_ALPHA, BlendFactor.ONE, BlendFactor.ZERO);
    /**
     * Shared blend for every additive pipeline below; it is declared here so that it is set before
     * those fields initialise.
     */
    private static final BlendFunction ADDITIVE = BlendFunction.OVERLAY;

    // Points are drawn as quads.
    private static final PrimitiveTopology POINTS = PrimitiveTopology.QUADS;

    // The vanilla particle shaders with translucent blending, so the per-body weather colour keeps its transparency.
    private static final RenderPipeline.Snippet WEATHER_SNIPPET = RenderPipeline.builder(RenderPipelines.MATRICES_FOG_SNIPPET)
            .withVertexShader(ResourceLocation.withDefaultNamespace("core/particle"))
            .withFragmentShader(ResourceLocation.withDefaultNamespace("core/particle"))
            .withBindGroupLayout(BindGroupLayouts.SAMPLER0_SAMPLER2)
            .withColorTargetState(new ColorTargetState(TRANSLUCENT))
            .withVertexBinding(0, DefaultVertexFormat.PARTICLE)
            .withPrimitiveTopology(PrimitiveTopology.QUADS)
            .withDepthStencilState(DepthStencilState.DEFAULT)
            .buildSnippet();

    /**
     * Sky base disc drawn as a triangle fan. Position-only (no colour) so the fragment shader can
     * write a planet-derived atmosphere colour.
     */
    public static final RenderPipeline SKY_DISC = RenderPipeline.builder(RenderPipelines.MATRICES_FOG_SNIPPET)
            .withLocation(id("pipeline/sky_disc"))
            .withVertexShader(ResourceLocation.withDefaultNamespace("core/sky"))
            .withFragmentShader(id("core/sky_disc"))
            .withVertexBinding(0, DefaultVertexFormat.POSITION)
            .withPrimitiveTopology(PrimitiveTopology.TRIANGLE_FAN)
            .build();

    /** Additive textured quads. */
    public static final RenderPipeline TEXTURED_ADDITIVE = RenderPipelines.CELESTIAL;
    /**
     * Uses the same textured sky setup as TEXTURED_TRANSLUCENT but with the additive blend and
     * culling off, so a quad shows from both faces.
     */
    public static final RenderPipeline TEXTURED_ADDITIVE_NO_CULL = WorldRenderPipeline.nativeSky(textured("textured_additive_no_cull", ADDITIVE, false));

    /** Additive textured quads (far clouds); the vanilla celestial pipeline. */
    public static final RenderPipeline TEXTURED_ADDITIVE_ALPHA = RenderPipelines.CELESTIAL;
    /** Translucent textured quads (star glows). */
    public static final RenderPipeline TEXTURED_TRANSLUCENT = WorldRenderPipeline.nativeSky(textured("textured_translucent", TRANSLUCENT, true));

    /** Opaque textured quads - the textured sky pipeline without blending. */
    public static final RenderPipeline TEXTURED_OPAQUE = WorldRenderPipeline.nativeSky(textured("textured_opaque", null, true));

    /** Additive flat-colour quads without a depth-stencil state. */
    public static final RenderPipeline FLAT_ADDITIVE = WorldRenderPipeline.nativeSky(sky("flat_additive", DefaultVertexFormat.POSITION, PrimitiveTopology.QUADS, ADDITIVE, true)
            .withDepthStencilState(null)
            .build());
    /**
     * Additive flat-colour quads with a {@link CompareOp#GREATER_THAN_OR_EQUAL} depth test and depth writes on,
     * so terrain occludes them.
     */
    public static final RenderPipeline FLAT_ADDITIVE_DEPTH_WRITE = WorldRenderPipeline.nativeSky(sky("flat_additive_depth_write", DefaultVertexFormat.POSITION, PrimitiveTopology.QUADS, ADDITIVE, true)
            .withDepthStencilState(new DepthStencilState(CompareOp.GREATER_THAN_OR_EQUAL, true))
            .build());
    /**
     * Coloured quads blended with {@code (SRC_ALPHA, ONE_MINUS_SRC_ALPHA, ONE, ZERO)}: the colour becomes
     * {@code mix(dst, src, srcAlpha)} and the alpha is replaced by the source alpha - used to punch the
     * atmosphere transparency hole into the sky.
     */
    public static final RenderPipeline COLORED_TRANSLUCENT_NO_CULL = WorldRenderPipeline.nativeSky(sky("colored_translucent_no_cull", DefaultVertexFormat.POSITION_COLOR, PrimitiveTopology.QUADS, TRANSLUCENT_ALPHA_REPLACE, false)
            .withShaderDefine("COLORED")
            .build());
    /**
     * Vertex-coloured additive triangle fan with culling on, unlike the coloured quad and line
     * pipelines around it, which all turn culling off.
     */
    public static final RenderPipeline SUNSET_ADDITIVE = WorldRenderPipeline.nativeSky(sky("sunset_additive", DefaultVertexFormat.POSITION_COLOR, PrimitiveTopology.TRIANGLE_FAN, ADDITIVE, true)
            .withShaderDefine("COLORED")
            .build());
    /**
     * Additive vertex-coloured quads with culling off, so a beam quad shows whichever way it faces
     * the camera.
     */
    public static final RenderPipeline BEAM_ADDITIVE = WorldRenderPipeline.nativeSky(sky("beam_additive", DefaultVertexFormat.POSITION_COLOR, PrimitiveTopology.QUADS, ADDITIVE, false)
            .withShaderDefine("COLORED")
            .build());
    /**
     * Unblended textured quads: the null blend makes texturedBuilder skip the colour target, and
     * the depth state is then set to a GREATER_THAN_OR_EQUAL test with depth writes on.
     */
    public static final RenderPipeline RAILGUN_BODY = WorldRenderPipeline.nativeSky(texturedBuilder("railgun_body", null, true)
            .withDepthStencilState(new DepthStencilState(CompareOp.GREATER_THAN_OR_EQUAL, true))
            .build());
    /** The railgun beam: vertex-coloured quads with lightning blending. */
    public static final RenderPipeline RAILGUN_BEAM = WorldRenderPipeline.nativeSky(sky("railgun_beam", DefaultVertexFormat.POSITION_COLOR, PrimitiveTopology.QUADS, BlendFunction.LIGHTNING, false)
            .withShaderDefine("COLORED")
            .build());
    /**
     * Vertex-coloured additive line strip; DEBUG_LINE_STRIP joins consecutive vertices into one
     * connected line.
     */
    public static final RenderPipeline SATELLITE_ORBIT_LINE = WorldRenderPipeline.nativeSky(sky("satellite_orbit_line", DefaultVertexFormat.POSITION_COLOR, PrimitiveTopology.DEBUG_LINE_STRIP, ADDITIVE, false)
            .withShaderDefine("COLORED")
            .build());
    /**
     * Both the TEXTURED and POINTS defines are set on the quad topology. sky() binds no sampler,
     * so SAMPLER0 is added here explicitly for the texture.
     */
    public static final RenderPipeline POINTS_TEXTURED_ADDITIVE = WorldRenderPipeline.nativeSky(sky("points_textured_additive", DefaultVertexFormat.POSITION_TEX, SkyPipelines.POINTS, ADDITIVE, true)
            .withShaderDefine("TEXTURED")
            .withShaderDefine("POINTS")
            .withBindGroupLayout(BindGroupLayouts.SAMPLER0)
            .build());

    /**
     * The swarm: the {@code swarm} shader, translucent, with a {@code GREATER_THAN_OR_EQUAL} depth test
     * and depth writes off.
     */
    public static final RenderPipeline SWARM = WorldRenderPipeline.nativeSky(RenderPipeline.builder(RenderPipelines.GLOBALS_SNIPPET)
            .withBindGroupLayout(BindGroupLayouts.MATRICES_PROJECTION)
            .withBindGroupLayout(SHADER_TIME)
            .withLocation(id("pipeline/sky_swarm"))
            .withVertexShader(id("core/swarm"))
            .withFragmentShader(id("core/swarm"))
            .withColorTargetState(new ColorTargetState(TRANSLUCENT))
            .withDepthStencilState(new DepthStencilState(CompareOp.GREATER_THAN_OR_EQUAL, false))
            .withVertexBinding(0, DefaultVertexFormat.POSITION)
            .withPrimitiveTopology(SkyPipelines.POINTS)
            .build());

    /** The black hole: the {@code blackhole} shader over a textured quad, translucent. */
    public static final RenderPipeline BLACK_HOLE = WorldRenderPipeline.nativeSky(RenderPipeline.builder(RenderPipelines.GLOBALS_SNIPPET)
            .withBindGroupLayout(BindGroupLayouts.MATRICES_PROJECTION)
            .withBindGroupLayout(SHADER_TIME)
            .withBindGroupLayout(BindGroupLayouts.SAMPLER0)
            .withLocation(id("pipeline/sky_black_hole"))
            .withVertexShader(id("core/planet"))
            .withFragmentShader(id("core/blackhole"))
            .withColorTargetState(new ColorTargetState(TRANSLUCENT))
            .withVertexBinding(0, DefaultVertexFormat.POSITION_TEX)
            .withPrimitiveTopology(PrimitiveTopology.QUADS)
            .build());

    /**
     * The flesh body: the {@code flesh} shader, translucent. No backface culling, so both sides of
     * its faces are drawn.
     */
    public static final RenderPipeline FLESH = WorldRenderPipeline.nativeSky(RenderPipeline.builder(RenderPipelines.GLOBALS_SNIPPET)
            .withBindGroupLayout(BindGroupLayouts.MATRICES_PROJECTION)
            .withBindGroupLayout(SHADER_TIME)
            .withBindGroupLayout(BindGroupLayouts.SAMPLER0)
            .withLocation(id("pipeline/sky_flesh"))
            .withVertexShader(id("core/flesh"))
            .withFragmentShader(id("core/flesh"))
            .withColorTargetState(new ColorTargetState(TRANSLUCENT))
            .withCull(false)
            .withVertexBinding(0, DefaultVertexFormat.POSITION_TEX)
            .withPrimitiveTopology(PrimitiveTopology.QUADS)
            .build());

    /** Alpha-replace scattering shells. */
    public static final RenderPipeline ATMOSPHERE = planet("atmosphere", TRANSLUCENT_ALPHA_REPLACE, BindGroupLayouts.SAMPLER0);
    /** Eclipse crescent overlays, drawn blended over the body. */
    public static final RenderPipeline CRESCENT = planet("crescent", TRANSLUCENT_ALPHA_REPLACE, BindGroupLayouts.SAMPLER0);
    /**
     * These three additive planet pipelines take two samplers through SAMPLER0_SAMPLER1; the
     * atmosphere and crescent pipelines above take one.
     */
    public static final RenderPipeline ATMOSPHERE_EMISSIVE = planet("atmosphere_emissive", ADDITIVE, BindGroupLayouts.SAMPLER0_SAMPLER1);
    public static final RenderPipeline NIGHT_LIGHTS = planet("nightlights", ADDITIVE, BindGroupLayouts.SAMPLER0_SAMPLER1);
    public static final RenderPipeline LIGHTNING = planet("lightning", ADDITIVE, BindGroupLayouts.SAMPLER0_SAMPLER1);
    /** Additive nuke blast. */
    public static final RenderPipeline NUKE = planet("nuke", ADDITIVE, null);

    /** Weather tinted with the per-body colour, with the default depth state. */
    public static final RenderPipeline WEATHER_TINTED = RenderPipeline.builder(WEATHER_SNIPPET)
            .withLocation(id("pipeline/weather_tinted_depth_write"))
            .withFragmentShader(id("core/weather_tinted"))
            .build();
    /**
     * Same as {@link #WEATHER_TINTED} with a {@code GREATER_THAN_OR_EQUAL} depth test but depth writes off,
     * so terrain hides the weather while the weather never occludes terrain.
     */
    public static final RenderPipeline WEATHER_TINTED_NO_DEPTH_WRITE = RenderPipeline.builder(WEATHER_SNIPPET)
            .withLocation(id("pipeline/weather_tinted_no_depth_write"))
            .withFragmentShader(id("core/weather_tinted"))
            .withDepthStencilState(new DepthStencilState(CompareOp.GREATER_THAN_OR_EQUAL, false))
            .build();

    /**
     * The list forEach hands out, in this order. It is declared after every pipeline it names, so
     * each entry is already built; List.of throws on a null element, so an entry declared below it
     * would make class initialisation fail. TEXTURED_ADDITIVE and TEXTURED_ADDITIVE_ALPHA are the
     * vanilla CELESTIAL instance and are not listed.
     */
    private static final List<RenderPipeline> ALL = List.of(
            SKY_DISC,
            FLAT_ADDITIVE, TEXTURED_ADDITIVE_NO_CULL, TEXTURED_TRANSLUCENT, TEXTURED_OPAQUE, FLAT_ADDITIVE_DEPTH_WRITE,
            COLORED_TRANSLUCENT_NO_CULL,
            SUNSET_ADDITIVE, BEAM_ADDITIVE, RAILGUN_BODY, RAILGUN_BEAM,
            SATELLITE_ORBIT_LINE, POINTS_TEXTURED_ADDITIVE, SWARM,
            BLACK_HOLE, FLESH, ATMOSPHERE, CRESCENT, ATMOSPHERE_EMISSIVE, NIGHT_LIGHTS, LIGHTNING, NUKE,
            WEATHER_TINTED, WEATHER_TINTED_NO_DEPTH_WRITE);

    private SkyPipelines() {}

    /**
     * Calls the registrar once per entry of ALL. The pipelines are built during class
     * initialisation, so if nothing else has touched this class, this call is what first
     * constructs them.
     */
    public static void forEach(Consumer<RenderPipeline> registrar) {
        ALL.forEach(registrar);
    }

    /**
     * All pipeline locations and custom shader ids use the ralvetix namespace, while the vanilla
     * sky and particle shaders go through withDefaultNamespace.
     */
    private static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath("ralvetix", path);
    }

    /**
     * Common base for untextured sky geometry: matrices and projection bindings, the ralvetix sky
     * shader for both stages, plus the given blend, culling, vertex format and topology. It
     * returns the builder unbuilt so callers can add defines, a depth state or extra bindings; the
     * name flat_additive gives the location pipeline/sky_flat_additive.
     */
    private static RenderPipeline.Builder sky(String name, VertexFormat format, PrimitiveTopology topology, BlendFunction blend, boolean cull) {
        return RenderPipeline.builder(RenderPipelines.GLOBALS_SNIPPET)
                .withBindGroupLayout(BindGroupLayouts.MATRICES_PROJECTION)
                .withLocation(id("pipeline/sky_" + name))
                .withVertexShader(id("core/sky"))
                .withFragmentShader(id("core/sky"))
                .withColorTargetState(new ColorTargetState(blend))
                .withCull(cull)
                .withVertexBinding(0, format)
                .withPrimitiveTopology(topology);
    }

    /**
     * Shortcut for texturedBuilder when nothing is added after it.
     */
    private static RenderPipeline textured(String name, @Nullable BlendFunction blend, boolean cull) {
        return texturedBuilder(name, blend, cull).build();
    }

    /**
     * Like sky(), but fixed to POSITION_TEX quads with one sampler and the TEXTURED define, and
     * with the blend left optional.
     */
    private static RenderPipeline.Builder texturedBuilder(String name, @Nullable BlendFunction blend, boolean cull) {
        RenderPipeline.Builder builder = RenderPipeline.builder(RenderPipelines.GLOBALS_SNIPPET)
                .withBindGroupLayout(BindGroupLayouts.MATRICES_PROJECTION)
                .withBindGroupLayout(BindGroupLayouts.SAMPLER0)
                .withLocation(id("pipeline/sky_" + name))
                .withVertexShader(id("core/sky"))
                .withFragmentShader(id("core/sky"))
                .withShaderDefine("TEXTURED")
                .withCull(cull)
                .withVertexBinding(0, DefaultVertexFormat.POSITION_TEX)
                .withPrimitiveTopology(PrimitiveTopology.QUADS);
        // With a null blend no colour target state is set, so the pipeline keeps the builder's
        // default; TEXTURED_OPAQUE and RAILGUN_BODY depend on this.
        if (blend != null) builder.withColorTargetState(new ColorTargetState(blend));
        return builder;
    }

    /**
     * The shader argument names both the location suffix and the fragment shader: nightlights
     * yields pipeline/sky_nightlights and core/nightlights, paired with the shared core/planet
     * vertex shader. samplers may be null for effects that bind none, such as NUKE.
     */
    private static RenderPipeline planet(String shader, BlendFunction blend, @Nullable BindGroupLayout samplers) {
        RenderPipeline.Builder builder = RenderPipeline.builder(RenderPipelines.GLOBALS_SNIPPET)
                .withBindGroupLayout(BindGroupLayouts.MATRICES_PROJECTION)
                .withBindGroupLayout(PLANET_INFO)
                .withLocation(id("pipeline/sky_" + shader))
                .withVertexShader(id("core/planet"))
                .withFragmentShader(id("core/" + shader))
                .withColorTargetState(new ColorTargetState(blend))
                .withVertexBinding(0, DefaultVertexFormat.POSITION_TEX)
                .withPrimitiveTopology(PrimitiveTopology.QUADS);
        // The sampler layout is added after PLANET_INFO, so a planet pipeline that uses samplers
        // lists its layouts as matrices, planet info, then samplers.
        if (samplers != null) builder.withBindGroupLayout(samplers);
        // Unlike sky() and texturedBuilder, this helper applies nativeSky itself, so the planet
        // fields above take its result directly.
        return WorldRenderPipeline.nativeSky(builder.build());
    }
}
