/*
 * The block-entity renderer of the antimatter bomb. Only its registration is in the tree: it
 * extracts the base render state and submits nothing (least behaviour).
 */
package com.ralvetix.client.render;

import com.selnera.backport.client.core.BlockEntityRenderState;
import com.selnera.backport.client.core.BlockEntityRenderer;
import com.selnera.backport.client.core.CameraRenderState;
import com.selnera.backport.client.core.SubmitNodeCollector;
import com.ralvetix.blockentity.bomb.BlockEntityNukeAntimatter;
import com.mojang.blaze3d.vertex.PoseStack;

public class RenderNukeAntimatter implements BlockEntityRenderer<BlockEntityNukeAntimatter, BlockEntityRenderState> {

    @Override
    public BlockEntityRenderState createRenderState() {
        return new BlockEntityRenderState();
    }

    @Override
    public void submit(BlockEntityRenderState state, PoseStack poseStack, SubmitNodeCollector collector, CameraRenderState camera) {
        // Least behaviour: nothing in the tree says what is drawn.
    }
}
