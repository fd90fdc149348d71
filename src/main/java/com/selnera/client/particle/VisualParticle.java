/*
 * A particle that Flywheel can draw as a visual: its level, and the visualization manager it was
 * handed (null until one is), which holds its visual.
 */
package com.selnera.client.particle;

import dev.engine_room.flywheel.api.visualization.VisualizationManager;

import net.minecraft.client.multiplayer.ClientLevel;

import org.jspecify.annotations.Nullable;

public interface VisualParticle {

    ClientLevel level();

    @Nullable VisualizationManager visualManager();

    void visualManager(@Nullable VisualizationManager visualManager);
}
