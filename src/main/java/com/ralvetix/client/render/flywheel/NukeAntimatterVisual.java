/*
 * The Flywheel visual of the antimatter bomb's block entity, bound by BombClient. Only its
 * registration is in the tree, so it holds no instances (least behaviour).
 */
package com.ralvetix.client.render.flywheel;

import com.ralvetix.blockentity.bomb.BlockEntityNukeAntimatter;

import dev.engine_room.flywheel.api.visual.BlockEntityVisual;
import dev.engine_room.flywheel.api.visualization.VisualizationContext;

public class NukeAntimatterVisual implements BlockEntityVisual<BlockEntityNukeAntimatter> {

    public NukeAntimatterVisual(VisualizationContext context, BlockEntityNukeAntimatter be, float partialTick) {
    }
}
