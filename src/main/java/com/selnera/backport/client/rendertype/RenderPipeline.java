/*
 * The newer game's render pipeline: names how a GUI or world draw is rendered.
 */
package com.selnera.backport.client.rendertype;

import net.minecraft.resources.ResourceLocation;

public record RenderPipeline(ResourceLocation location) {
}
