/*
 * A reusable helper that draws a block entity as named model parts, each posed by a function of
 * the block entity and the partial tick. Renderers such as RenderDysonReceiver delegate their
 * parts to it: extraction stores one pose matrix per part in a State, and submit reads only that
 * State.
 */
package com.ralvetix.client.render;

import com.selnera.backport.client.core.CameraRenderState;
import com.selnera.backport.client.core.ModelFeatureRenderer;
import com.selnera.backport.client.core.SubmitNodeCollector;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.joml.Matrix4f;
import org.jspecify.annotations.Nullable;

public class RenderPosedParts<T extends BlockEntity> {

    private final List<? extends Part<? super T>> parts;

    public RenderPosedParts(List<? extends Part<? super T>> parts) {
        this.parts = parts;
    }

    /** A state with one pose matrix per part. */
    public State createRenderState() {
        Matrix4f[] poses = new Matrix4f[parts.size()];
        for (int i = 0; i < poses.length; i++) poses[i] = new Matrix4f();
        return new State(poses);
    }

    /** Least behaviour: the block's own cell, as nothing gives the parts' extent. */
    public AABB getRenderBoundingBox(T be) {
        BlockPos pos = be.getBlockPos();
        return new AABB(pos.getX(), pos.getY(), pos.getZ(), pos.getX() + 1, pos.getY() + 1, pos.getZ() + 1);
    }

    /** Poses each part from identity, so a reused State does not build up transforms. */
    public void extractRenderState(T be, State state, float partialTick, Vec3 cameraPosition,
            ModelFeatureRenderer.@Nullable CrumblingOverlay breakProgress) {
        for (int i = 0; i < state.poses.length; i++) parts.get(i).pose().apply(be, partialTick, state.poses[i].identity());
    }

    /** Least behaviour: the stand-in renderer draws nothing, so no part geometry is handed on. */
    public void submit(State state, PoseStack poseStack, SubmitNodeCollector collector, CameraRenderState camera) {
    }

    /** One model part: the mesh group it draws and how it is posed. */
    public record Part<T>(String name, Pose<T> pose) {
    }

    /** Applies a part's pose for a block entity at a partial tick to dest. */
    @FunctionalInterface
    public interface Pose<T> {
        void apply(T be, float partialTick, Matrix4f dest);
    }

    /** The parts' poses for one frame, in the order of the parts. */
    public static final class State {
        final Matrix4f[] poses;

        State(Matrix4f[] poses) {
            this.poses = poses;
        }
    }
}
