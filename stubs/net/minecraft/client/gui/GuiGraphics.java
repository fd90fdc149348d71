/* Stand-in for the game's GUI drawing context: draws nothing, records each textured blit, text and tooltip it is given. */
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    public record Blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height) {}
    public record Text(Component text, int x, int y, int color) {}

    public final List<Blit> blits = new ArrayList<>();
    public final List<List<Component>> tooltips = new ArrayList<>();
    public final List<Text> texts = new ArrayList<>();

    /**
     * Texture size is dropped here; the game divides u and v by it when drawing.
     */
    public void blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        blits.add(new Blit(texture, x, y, u, v, width, height));
    }

    public void drawString(Font font, Component text, int x, int y, int color, boolean shadow) { texts.add(new Text(text, x, y, color)); }

    public void renderComponentTooltip(Font font, List<Component> lines, int x, int y) { tooltips.add(lines); }
}
