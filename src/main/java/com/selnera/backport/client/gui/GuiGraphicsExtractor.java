/*
 * GUI drawing in the newer game's shape, over the game's GuiGraphics: textured blits through a
 * pipeline, text, and a tooltip shown for the frame being drawn.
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

    /** Blits the texture's u0-u1, v0-v1 part (fractions of the texture) over width by height at x, y. */
    public void blit(ResourceLocation texture, int x, int y, int width, int height, float u0, float u1, float v0, float v1) {
        int textureWidth = Math.round(width / (u1 - u0));
        int textureHeight = Math.round(height / (v1 - v0));
        graphics.blit(texture, x, y, u0 * textureWidth, v0 * textureHeight, width, height, textureWidth, textureHeight);
    }

    public void drawString(Font font, Component text, int x, int y, int color, boolean shadow) {
        graphics.drawString(font, text, x, y, color, shadow);
    }

    public void setComponentTooltipForNextFrame(Font font, List<Component> lines, int x, int y) {
        graphics.renderComponentTooltip(font, lines, x, y);
    }
}
