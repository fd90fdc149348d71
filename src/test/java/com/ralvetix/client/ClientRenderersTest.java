/*
 * Checks the client rendering registrations. Block entity and entity types must map to renderer
 * classes through their registered factories, and the listed obj mobs and the antimatter bomb must
 * have Flywheel visualizers. The render pipelines must be the sky ones followed by the orrery and
 * lamp pipelines, the stardar map must have a picture-in-picture renderer, and LAYTHE_SILT must be
 * tinted by its shade.
 */
package com.ralvetix.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.ralvetix.TestMod;
import com.ralvetix.blocks.BombBlocksSpace;
import com.ralvetix.blocks.SkyBlockEntitiesSpace;
import com.ralvetix.blocks.StationBlockEntitiesSpace;
import com.ralvetix.blocks.TerrainBlockEntitiesSpace;
import com.ralvetix.blocks.TerrainBlocksSpace;
import com.ralvetix.blocks.generic.BlockFallingTint;
import com.ralvetix.client.gui.StardarMapRenderState;
import com.ralvetix.client.gui.StardarMapRenderer;
import com.ralvetix.client.render.*;
import com.ralvetix.client.render.mob.RenderMoonCow;
import com.ralvetix.client.render.mob.RenderObjMob;
import com.ralvetix.client.sky.SkyPipelines;
import com.ralvetix.entity.AtmosphereEntitiesSpace;
import com.ralvetix.entity.BombEntitiesSpace;
import com.ralvetix.entity.MobEntitiesSpace;
import com.ralvetix.entity.RocketryEntitiesSpace;
import com.selnera.client.render.RenderCreeperUniversal;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import dev.engine_room.flywheel.api.visualization.VisualizerRegistry;
import net.minecraft.client.color.block.BlockColors;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.entity.NoopRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.neoforged.neoforge.client.event.RegisterPictureInPictureRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterRenderPipelinesEvent;
import org.junit.jupiter.api.Test;

class ClientRenderersTest {
    /**
     * This is the shared overworld, passed as the level when asking for the silt tint.
     */
    private final ServerLevel level = TestMod.server().overworld();

    @Test
    void blockEntityRenderersAreMadeByTheirRegisteredFactories() {
        // Pairs each block entity type with the renderer class its factory must build. Map.of
        // rejects a key listed twice.
        Map<Object, Class<?>> blockEntities = Map.of(
                StationBlockEntitiesSpace.XENON_THRUSTER.get(), RenderXenonThruster.class,
                StationBlockEntitiesSpace.HTRF4_NEO.get(), RenderHTRNeo.class,
                TerrainBlockEntitiesSpace.LIGHTNING_VOLCANO.get(), RenderVol2.class,
                BombBlocksSpace.NUKE_ANTIMATTER_BE.get(), RenderNukeAntimatter.class,
                SkyBlockEntitiesSpace.DYSON_RECEIVER.get(), RenderDysonReceiver.class);
        // Each factory is called with a fresh provider context, and the result must be an instance
        // of the paired class.
        blockEntities.forEach((type, renderer) -> assertInstanceOf(renderer,
                BlockEntityRenderers.PROVIDERS.get(type).create(new BlockEntityRendererProvider.Context())));
    }

    @Test
    void entitiesGetTheirRenderersAndTheObjMobsAndBombTheirVisuals() {
        // Several types map to NoopRenderer, so they are registered but draw nothing.
        Map<Object, Class<?>> entities = Map.ofEntries(
                Map.entry(AtmosphereEntitiesSpace.DEPRESS.get(), NoopRenderer.class),
                Map.entry(RocketryEntitiesSpace.RIDEABLE_ROCKET.get(), RenderRocketCustom.class),
                Map.entry(RocketryEntitiesSpace.RIDEABLE_ROCKET_DUMMY.get(), NoopRenderer.class),
                Map.entry(RocketryEntitiesSpace.COMBAT_DROP_POD.get(), RenderCombatDropPod.class),
                Map.entry(BombEntitiesSpace.ANTIMATTER_BLAST.get(), NoopRenderer.class),
                Map.entry(MobEntitiesSpace.CREEPER_FLESH.get(), RenderCreeperUniversal.class),
                Map.entry(MobEntitiesSpace.MOON_COW.get(), RenderMoonCow.class),
                Map.entry(MobEntitiesSpace.BF_ANGEL.get(), NoopRenderer.class));
        entities.forEach((type, renderer) -> assertInstanceOf(renderer,
                EntityRenderers.PROVIDERS.get(type).create(new EntityRendererProvider.Context())));
        // Each of these mobs must both build a RenderObjMob and have a Flywheel visualizer.
        List<Object> objMobs = List.of(MobEntitiesSpace.SCUTTERFISH.get(), MobEntitiesSpace.SCRAP_FISH.get(), MobEntitiesSpace.SIFTER_EEL.get(),
                MobEntitiesSpace.SCUTTLECRAB.get(), MobEntitiesSpace.DEPTH_SQUID.get(), MobEntitiesSpace.TANKBOT.get(), MobEntitiesSpace.WAR_BEHEMOTH.get());
        for (Object type : objMobs) {
            assertInstanceOf(RenderObjMob.class, EntityRenderers.PROVIDERS.get(type).create(new EntityRendererProvider.Context()));
            assertNotNull(VisualizerRegistry.getVisualizer(type));
        }
        // The antimatter bomb's block entity type must have a visualizer as well.
        assertNotNull(VisualizerRegistry.getVisualizer(BombBlocksSpace.NUKE_ANTIMATTER_BE.get()));
    }

    @Test
    void pipelinesHoldSkyOrreryAndLampAndTheStardarMapIsAPictureInPicture() {
        List<Object> pipelines = new ArrayList<>();
        // Collects every sky pipeline that SkyPipelines hands over, and there must be exactly 24.
        SkyPipelines.forEach(pipelines::add);
        assertEquals(24, pipelines.size());
        pipelines.addAll(List.of(OrreryRenderTypes.CUBE_PIPELINE, OrreryRenderTypes.LINES_PIPELINE, IndustryRenderTypes.LAMP_PIPELINE));
        // List equality compares by position, so the registered list must hold the sky pipelines
        // first, then the orrery cube, orrery lines and lamp pipelines in that order.
        assertEquals(pipelines, RegisterRenderPipelinesEvent.PIPELINES);
        // The supplier registered for StardarMapRenderState must yield a StardarMapRenderer.
        assertInstanceOf(StardarMapRenderer.class, RegisterPictureInPictureRenderersEvent.RENDERERS.get(StardarMapRenderState.class).get());
    }

    @Test
    void laytheSiltIsTintedTheGrayOfItsShade() {
        // The silt's tint is the gray of its shade: shade s of 15 gives channel 17 * s.
        var silt = TerrainBlocksSpace.LAYTHE_SILT.get();
        for (int shade = 0; shade <= 15; shade++) {
            int gray = 17 * shade;
            // For shade 8, gray is 136 (0x88), so the expected color is 0xFF888888. Shade 15 gives
            // opaque white 0xFFFFFFFF and shade 0 gives opaque black 0xFF000000, with tint index
            // 0.
            assertEquals(0xFF000000 | gray << 16 | gray << 8 | gray, BlockColors.COLORS.get(silt)
                    .getColor(silt.defaultBlockState().setValue(BlockFallingTint.SHADE, shade), level, BlockPos.ZERO, 0));
        }
    }
}
