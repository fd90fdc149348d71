/* Stand-in for the game's RenderType: a named way of drawing; here it only holds its name and setup (nothing is drawn). */
package net.minecraft.client.renderer;

public record RenderType(String name, Object setup) {
}
