/*
 * Player aura hooks. CLIENT_START is run once each client tick for every player of the client
 * level; the client's setup fills it (SpaceClient.init sets the Duodec aura), and install hooks
 * its invoker onto the client tick.
 */
package com.ralvetix.handler;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.common.NeoForge;

public final class PlayerAuras {

    /** The per-player client tick aura; does nothing until the client's setup sets it. */
    public static Consumer<Player> CLIENT_START = player -> {};

    private PlayerAuras() {}

    /** Each client tick, runs CLIENT_START for each player of the client level, if there is one. */
    public static void install() {
        NeoForge.EVENT_BUS.addListener(ClientTickEvent.Post.class, event -> {
            ClientLevel level = Minecraft.getInstance().level;
            if (level == null) return;
            for (Player player : level.players()) CLIENT_START.accept(player);
        });
    }
}
