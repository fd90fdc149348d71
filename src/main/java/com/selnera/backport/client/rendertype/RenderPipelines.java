/*
 * The render pipelines the core draws with.
 */
package com.selnera.backport.client.rendertype;

import net.minecraft.resources.ResourceLocation;

public final class RenderPipelines {

    public static final RenderPipeline GUI_TEXTURED = new RenderPipeline(ResourceLocation.withDefaultNamespace("pipeline/gui_textured"));

    private RenderPipelines() {}
}
