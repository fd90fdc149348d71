/* Stand-in for the game's client: the one instance, the local player (null until a world is joined) and the open screen. */
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public LocalPlayer player;
    public Screen screen;
    public final Options options = new Options();
    public final net.minecraft.client.gui.Font font = new net.minecraft.client.gui.Font();
    public final net.minecraft.client.particle.ParticleEngine particleEngine = new net.minecraft.client.particle.ParticleEngine();
    /** The level the client is in, null until a world is joined. */
    public net.minecraft.client.multiplayer.ClientLevel level;

    public static Minecraft getInstance() { return INSTANCE; }

    public void setScreen(Screen screen) { this.screen = screen; }

    /** The entity the camera views from: here always the local player. */
    public net.minecraft.world.entity.Entity getCameraEntity() { return player; }
}
