/*
 * Checks the orrery and hydroponic render types: which pipelines each class's forEach hands out,
 * that render types built per texture are cached, and the settings of each pipeline. The locations
 * helper records the location of every pipeline passed to the consumer, in order, so each compared
 * list fixes both the pipelines and their order.
 */
package com.ralvetix.client.render;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.ralvetix.TestMod;
import com.selnera.backport.client.rendertype.BlendFunction;
import com.selnera.backport.client.rendertype.ColorTargetState;
import com.selnera.backport.client.rendertype.CompareOp;
import com.selnera.backport.client.rendertype.DepthStencilState;
import com.selnera.backport.client.rendertype.RenderPipeline;
import com.selnera.backport.client.rendertype.RenderSetup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import org.junit.jupiter.api.Test;

class RenderTypesTest {

    private static final ResourceLocation MOON = ResourceLocation.fromNamespaceAndPath("ralvetix", "textures/moon.png");
    private static final ResourceLocation DUNA = ResourceLocation.fromNamespaceAndPath("ralvetix", "textures/duna.png");

    private static List<String> locations(java.util.function.Consumer<java.util.function.Consumer<RenderPipeline>> source) {
        TestMod.server();
        List<String> out = new ArrayList<>();
        source.accept(p -> out.add(p.location().toString()));
        return out;
    }

    @Test
    void orreryCubesAreCachedPerTextureAndShareTheCubePipeline() {
        assertEquals(List.of("ralvetix:pipeline/orrery_cube", "ralvetix:pipeline/orrery_lines"), locations(OrreryRenderTypes::forEach));
        RenderType moon = OrreryRenderTypes.cube(MOON);
        assertSame(moon, OrreryRenderTypes.cube(MOON));
        // The same texture gives back the same instance and another texture gives a new one, so
        // the cache is keyed by the texture location.
        assertNotSame(moon, OrreryRenderTypes.cube(DUNA));
        RenderSetup setup = (RenderSetup) moon.setup();
        assertSame(OrreryRenderTypes.CUBE_PIPELINE, setup.pipeline());
        // The cube binds its texture as Sampler0 and no other sampler.
        assertEquals(Map.of("Sampler0", MOON), setup.textures());
        assertEquals(true, OrreryRenderTypes.CUBE_PIPELINE.settings().get("cull"));
        // The lines keep the snippet's shader but blend like lightning, and bind no texture.
        Map<String, Object> lines = OrreryRenderTypes.LINES_PIPELINE.settings();
        assertEquals("minecraft:core/rendertype_lines", lines.get("vertex").toString());
        assertEquals(new ColorTargetState(BlendFunction.LIGHTNING), lines.get("color"));
        assertEquals(Map.of(), ((RenderSetup) OrreryRenderTypes.LINES.setup()).textures());
    }

    @Test
    void hydroponicLampIsCachedEmissiveWithoutDepthWriteOrCulling() {
        assertEquals(List.of("ralvetix:pipeline/hydroponic_lamp"), locations(IndustryRenderTypes::forEach));
        RenderType lamp = IndustryRenderTypes.lamp(MOON);
        assertSame(lamp, IndustryRenderTypes.lamp(MOON));
        Map<String, Object> s = IndustryRenderTypes.LAMP_PIPELINE.settings();
        // The lamp pipeline tests depth with GREATER_THAN_OR_EQUAL and does not write depth.
        assertEquals(new DepthStencilState(CompareOp.GREATER_THAN_OR_EQUAL, false), s.get("depth"));
        assertEquals(false, s.get("cull"));
        // The defines are compared as an ordered list, so adding, removing or reordering one fails
        // this test.
        assertEquals(List.of("ALPHA_CUTOUT=0.1", "EMISSIVE", "NO_OVERLAY"), s.get("defines"));
    }
}
