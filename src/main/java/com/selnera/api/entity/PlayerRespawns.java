/*
 * Callbacks run for each player that respawns, hooked onto the loader's respawn event on the game
 * bus.
 */
package com.selnera.api.entity;

import java.util.function.Consumer;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

public final class PlayerRespawns {

    private PlayerRespawns() {}

    /** Runs hook for each player after it respawned. */
    public static void register(Consumer<ServerPlayer> hook) {
        NeoForge.EVENT_BUS.addListener(PlayerEvent.PlayerRespawnEvent.class, event -> {
            if (event.getEntity() instanceof ServerPlayer player) hook.accept(player);
        });
    }
}
