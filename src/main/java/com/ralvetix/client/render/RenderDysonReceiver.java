/*
 * Renders the receiver block entity as posed coil parts plus, while it is receiving, an orange
 * beam drawn in two passes. Extraction copies everything needed from the block entity into a
 * State, and submit reads only that State. The beam runs along local +Z of a matrix built from the
 * block's orientation and raised by AXIS.
 */
package com.ralvetix.client.render;

import com.selnera.backport.client.core.BlockEntityRenderState;
import com.selnera.backport.client.core.BlockEntityRenderer;
import com.selnera.backport.client.core.CameraRenderState;
import com.selnera.backport.client.core.ModelFeatureRenderer;
import com.selnera.backport.client.core.SubmitNodeCollector;
import com.selnera.lib.crankshaft.ConcurrentRenderStateExtraction;
import com.selnera.render.util.BeamPronter;
import com.ralvetix.blockentity.machine.BlockEntityDysonReceiver;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.joml.Matrix4f;
import org.jspecify.annotations.Nullable;

public class RenderDysonReceiver implements BlockEntityRenderer<BlockEntityDysonReceiver, RenderDysonReceiver.State>, ConcurrentRenderStateExtraction {

    /**
     * An RGB value with no alpha byte; the beam's transparency comes from ALPHA.
     */
    public static final int COLOR = 0xFF8800;
    public static final float ALPHA = 0.5F;
    public static final float THICKNESS = 0.4F;
    public static final float SPIRAL_SIZE = 0.0F;
    public static final float RANDOM_SIZE = 0.0625F;
    public static final int LAYERS = 2;

    /**
     * Height of the beam origin above the block's base transform, applied during extraction.
     */
    public static final float AXIS = 1.5F;

    /**
     * Handles the coil parts' extraction, bounding box and submission; the beam code here only
     * adds on top of it.
     */
    private final RenderPosedParts<BlockEntityDysonReceiver> coils = new RenderPosedParts<>(SkyRenders.Parts.RECEIVER_PARTS);

    @Override
    public State createRenderState() {
        // Each State carries its own coil sub-state, filled in by the coils helper.
        return new State(coils.createRenderState());
    }

    public int getViewDistance() {
        // View distance of 256.
        return 256;
    }

    @Override
    public boolean shouldRenderOffScreen() {
        // Rendering is not skipped when the block itself is off screen.
        return true;
    }

    @Override
    public AABB getRenderBoundingBox(BlockEntityDysonReceiver be) {
        // The culling box comes only from the coil parts.
        return coils.getRenderBoundingBox(be);
    }

    @Override
    public void extractRenderState(
            BlockEntityDysonReceiver be, State state, float partialTick, Vec3 cameraPosition,
            ModelFeatureRenderer.@Nullable CrumblingOverlay breakProgress) {
        // The superclass fills the base render-state fields before the coil and beam data are
        // added.
        BlockEntityRenderer.super.extractRenderState(be, state, partialTick, cameraPosition, breakProgress);
        coils.extractRenderState(be, state.coils, partialTick, cameraPosition, breakProgress);
        // A length of 0 marks the beam as off, and submit returns early on it.
        state.length = be.isReceiving ? be.beamLength : 0;
        // Wraps every 1000 ticks, so a game time of 12345 gives 345; only the random-wave pass
        // receives it.
        state.phase = (int) (be.getLevel().getGameTime() % 1000);
        // Reset to identity before the block's transform is applied, so the matrix does not build
        // up across frames when a State is reused.
        SkyRenders.base(be, state.base.identity()).translate(0F, AXIS, 0F);
    }

    @Override
    public void submit(State state, PoseStack ps, SubmitNodeCollector collector, CameraRenderState camera) {
        // The coils are drawn whether or not the beam is active.
        coils.submit(state.coils, ps, collector, camera);
        if (state.length <= 0) return;
        // The beam runs from the local origin along +Z for length blocks.
        Vec3 skeleton = new Vec3(0, 0, state.length);
        // Push and pop keep the base transform from reaching later submissions.
        ps.pushPose();
        ps.mulPose(state.base);
        BeamPronter.prontBeam(ps, collector, skeleton, BeamPronter.EnumWaveType.SPIRAL, BeamPronter.EnumBeamType.SOLID, COLOR, COLOR, 0, 1, SPIRAL_SIZE, LAYERS, THICKNESS, ALPHA);
        // state.length / 2 is integer division, so a length of 7 passes 3.
        BeamPronter.prontBeam(ps, collector, skeleton, BeamPronter.EnumWaveType.RANDOM, BeamPronter.EnumBeamType.SOLID, COLOR, COLOR, state.phase, state.length / 2, RANDOM_SIZE, LAYERS, THICKNESS, ALPHA);
        ps.popPose();
    }

    /**
     * Holds the per-frame snapshot that submit reads instead of the block entity.
     */
    public static final class State extends BlockEntityRenderState {

        final RenderPosedParts.State coils;
        final Matrix4f base = new Matrix4f();
        int length;
        int phase;

        State(RenderPosedParts.State coils) {
            this.coils = coils;
        }
    }
}
