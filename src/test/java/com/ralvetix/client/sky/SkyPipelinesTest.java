/*
 * Checks the sky render pipelines: forEach hands out twenty-four with distinct locations, and
 * their vertex and fragment shaders come only from an expected set. One constant is shared with
 * the vanilla celestial pipeline rather than registered again. The builder helpers order
 * bind-group layouts, leave out optional parts and let the weather pipelines reuse the particle
 * vertex shader. Each test first calls registered(), which starts the test server and then walks
 * the pipelines.
 */
package com.ralvetix.client.sky;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.ralvetix.TestMod;
import com.selnera.backport.client.rendertype.BindGroupLayouts;
import com.selnera.backport.client.rendertype.CompareOp;
import com.selnera.backport.client.rendertype.DepthStencilState;
import com.selnera.backport.client.rendertype.RenderPipeline;
import com.selnera.backport.client.rendertype.RenderPipelines;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;

class SkyPipelinesTest {

    private static List<RenderPipeline> registered() {
        TestMod.server();
        List<RenderPipeline> out = new ArrayList<>();
        SkyPipelines.forEach(out::add);
        return out;
    }

    @Test
    void registersTwentyFourSkyPipelinesAndRequestsTheirShaders() {
        List<RenderPipeline> all = registered();
        assertEquals(24, all.size());
        // The distinct count matches the size only if no location is used twice.
        assertEquals(24, all.stream().map(RenderPipeline::location).distinct().count());
        Set<String> shaders = new TreeSet<>();
        for (RenderPipeline p : all) {
            // String.valueOf turns a missing shader setting into "null", which would appear as an
            // extra entry and fail the comparison.
            shaders.add(String.valueOf(p.settings().get("vertex")));
            shaders.add(String.valueOf(p.settings().get("fragment")));
        }
        // Besides these two vanilla shaders, thirteen ralvetix core shaders are expected. The sets
        // must match exactly, so an expected shader that no pipeline uses also fails.
        Set<String> expected = new TreeSet<>(List.of("minecraft:core/sky", "minecraft:core/particle"));
        for (String s : List.of("sky", "sky_disc", "swarm", "planet", "blackhole", "flesh", "atmosphere", "crescent",
                "atmosphere_emissive", "nightlights", "lightning", "nuke", "weather_tinted")) {
            expected.add("ralvetix:core/" + s);
        }
        assertEquals(expected, shaders);
        // The two vanilla celestial constants are shared, not registered again.
        assertSame(RenderPipelines.CELESTIAL, SkyPipelines.TEXTURED_ADDITIVE);
        assertFalse(all.contains(RenderPipelines.CELESTIAL));
    }

    @Test
    void helpersOrderLayoutsAndKeepOptionalParts() {
        registered();
        // Layouts keep this order: projection matrices, then planet info, then the two samplers.
        // NUKE has the same list without the samplers.
        assertEquals(List.of(BindGroupLayouts.MATRICES_PROJECTION, SkyPipelines.PLANET_INFO, BindGroupLayouts.SAMPLER0_SAMPLER1),
                SkyPipelines.NIGHT_LIGHTS.settings().get("layouts"));
        assertEquals(List.of(BindGroupLayouts.MATRICES_PROJECTION, SkyPipelines.PLANET_INFO), SkyPipelines.NUKE.settings().get("layouts"));
        // A null blend sets no colour target; FLAT_ADDITIVE clears the depth state.
        assertNull(SkyPipelines.TEXTURED_OPAQUE.settings().get("color"));
        assertNull(SkyPipelines.FLAT_ADDITIVE.settings().get("depth"));
        // Defines are an ordered list, with TEXTURED before POINTS.
        assertEquals(List.of("TEXTURED", "POINTS"), SkyPipelines.POINTS_TEXTURED_ADDITIVE.settings().get("defines"));
    }

    @Test
    void weatherPipelinesInheritTheParticleSnippet() {
        registered();
        for (RenderPipeline p : List.of(SkyPipelines.WEATHER_TINTED, SkyPipelines.WEATHER_TINTED_NO_DEPTH_WRITE)) {
            assertEquals("minecraft:core/particle", p.settings().get("vertex").toString());
            assertEquals("ralvetix:core/weather_tinted", p.settings().get("fragment").toString());
        }
        // The variant that writes depth keeps the default depth state; the other tests
        // GREATER_THAN_OR_EQUAL without writing depth.
        assertEquals(DepthStencilState.DEFAULT, SkyPipelines.WEATHER_TINTED.settings().get("depth"));
        assertEquals(new DepthStencilState(CompareOp.GREATER_THAN_OR_EQUAL, false),
                SkyPipelines.WEATHER_TINTED_NO_DEPTH_WRITE.settings().get("depth"));
    }
}
