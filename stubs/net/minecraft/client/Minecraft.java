/* Stand-in for the game's client: the one instance and the local player, null until a world is joined. */
package net.minecraft.client;

import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public LocalPlayer player;

    public static Minecraft getInstance() { return INSTANCE; }
}
