/*
 * Client wiring for the siege content: its bullet drawers, socket centrepieces, Flywheel
 * visualizers, render pipelines and entity renderers.
 */
package com.ralvetix.client.render.mob;

import com.selnera.backport.client.rendertype.RenderPipeline;
import com.selnera.client.ClientRegistry;

import java.util.function.Consumer;

// Least behaviour: the tree holds no siege content, so each step registers nothing.
public final class SiegeRenders {

    private SiegeRenders() {}

    public static void registerBulletDrawers() {}

    public static void registerSocketCentrepieces() {}

    public static void registerVisualizers() {}

    public static void registerRenderPipelines(Consumer<RenderPipeline> reg) {}

    public static void registerEntityRenderers(ClientRegistry.EntityRendererRegistrar reg) {}
}
