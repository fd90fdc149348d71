/* Stand-in for the game's light texture: only the packed full-bright light value. */
package net.minecraft.client.renderer;

public final class LightTexture {
    public static final int FULL_BRIGHT = 0xF000F0;

    private LightTexture() {}
}
