/*
 * Drawing helpers shared by the recipe pages: the universal page background and aligned text.
 */
package com.selnera.integration.recipeviewer;

import com.selnera.backport.client.gui.GuiGraphicsExtractor;
import com.selnera.backport.client.rendertype.RenderPipelines;
import com.selnera.lib.Library;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public final class RecipePanel {

    static final ResourceLocation UNIVERSAL = Library.id("textures/gui/jei/gui_nei_universal.png");

    private RecipePanel() {}

    /** Blits the page background, 166 by 66 from a 256 square sheet. */
    public static void universalPage(GuiGraphicsExtractor graphics) {
        graphics.blit(RenderPipelines.GUI_TEXTURED, UNIVERSAL, 0, 0, 0, 0, 166, 66, 256, 256);
    }

    /** Draws the text, without shadow, centred on x. */
    public static void centred(GuiGraphicsExtractor graphics, Component text, int x, int y, int color) {
        Font font = Minecraft.getInstance().font;
        graphics.drawString(font, text, x - font.width(text) / 2, y, color, false);
    }

    /** Draws the text, without shadow, ending at x. */
    public static void rightAligned(GuiGraphicsExtractor graphics, Component text, int x, int y, int color) {
        Font font = Minecraft.getInstance().font;
        graphics.drawString(font, text, x - font.width(text), y, color, false);
    }
}
