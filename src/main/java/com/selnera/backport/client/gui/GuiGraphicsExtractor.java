/*
 * GUI drawing in the newer game's shape, over the game's GuiGraphics: textured blits through a
 * pipeline, and a tooltip shown for the frame being drawn.
 */
package com.selnera.backport.client.gui;

import com.selnera.backport.client.rendertype.RenderPipeline;

import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public final class GuiGraphicsExtractor {

    private final GuiGraphics graphics;

    public GuiGraphicsExtractor(GuiGraphics graphics) {
        this.graphics = graphics;
    }

    /** The game draws GUI textures through one pipeline, so the pipeline only names the draw. */
    public void blit(RenderPipeline pipeline, ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        graphics.blit(texture, x, y, u, v, width, height, textureWidth, textureHeight);
    }

    public void setComponentTooltipForNextFrame(Font font, List<Component> lines, int x, int y) {
        graphics.renderComponentTooltip(font, lines, x, y);
    }
}
