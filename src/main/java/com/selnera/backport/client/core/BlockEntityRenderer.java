/*
 * Backport of the newer game's block-entity renderer: extraction copies what a frame needs from the
 * block entity into a render state, and submit draws from that state alone. It is a renderer of
 * the running game too, so the game's registration takes it.
 */
package com.selnera.backport.client.core;

import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import com.mojang.blaze3d.vertex.PoseStack;

import org.jspecify.annotations.Nullable;

public interface BlockEntityRenderer<T extends BlockEntity, S extends BlockEntityRenderState>
		extends net.minecraft.client.renderer.blockentity.BlockEntityRenderer<T> {

	S createRenderState();

	/** Fills the base fields: the block's position and state. */
	default void extractRenderState(T be, S state, float partialTick, Vec3 cameraPosition, ModelFeatureRenderer.@Nullable CrumblingOverlay breakProgress) {
		state.blockPos = be.getBlockPos();
		state.blockState = be.getBlockState();
	}

	void submit(S state, PoseStack poseStack, SubmitNodeCollector collector, CameraRenderState camera);

	default boolean shouldRenderOffScreen() {
		return false;
	}

	default int getViewDistance() {
		return 64;
	}

	default AABB getRenderBoundingBox(T be) {
		net.minecraft.core.BlockPos pos = be.getBlockPos();
		return new AABB(pos.getX(), pos.getY(), pos.getZ(), pos.getX() + 1, pos.getY() + 1, pos.getZ() + 1);
	}
}
