/*
 * Hooks for the server's life and ticks, hooked onto the loader's events on the game bus: a level
 * loading, the server stopping, the start and end of each server tick, a player joining, and a
 * player changing dimension.
 */
package com.selnera.platform;

import java.util.function.Consumer;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.level.LevelEvent;
import net.neoforged.neoforge.event.server.ServerStoppingEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

public final class NeoForgeServerEvents {

    private NeoForgeServerEvents() {}

    /** Runs hook for each server level as it loads. */
    public static void onLevelLoad(Consumer<ServerLevel> hook) {
        NeoForge.EVENT_BUS.addListener(LevelEvent.Load.class, event -> {
            if (event.getLevel() instanceof ServerLevel level) hook.accept(level);
        });
    }

    public static void onServerStopping(Consumer<MinecraftServer> hook) {
        NeoForge.EVENT_BUS.addListener(ServerStoppingEvent.class, event -> hook.accept(event.getServer()));
    }

    /** Runs hook at the start of each server tick, before the levels tick. */
    public static void onServerTickPre(Consumer<MinecraftServer> hook) {
        NeoForge.EVENT_BUS.addListener(ServerTickEvent.Pre.class, event -> hook.accept(event.getServer()));
    }

    /** Runs hook at the end of each server tick, after the levels ticked. */
    public static void onServerTickPost(Consumer<MinecraftServer> hook) {
        NeoForge.EVENT_BUS.addListener(ServerTickEvent.Post.class, event -> hook.accept(event.getServer()));
    }

    /** Runs hook for each player logging in to the server. */
    public static void onPlayerJoin(Consumer<ServerPlayer> hook) {
        NeoForge.EVENT_BUS.addListener(PlayerEvent.PlayerLoggedInEvent.class, event -> {
            if (event.getEntity() instanceof ServerPlayer player) hook.accept(player);
        });
    }

    /** Runs hook for each player that arrived in another level. */
    public static void onPlayerChangedDimension(Consumer<ServerPlayer> hook) {
        NeoForge.EVENT_BUS.addListener(PlayerEvent.PlayerChangedDimensionEvent.class, event -> {
            if (event.getEntity() instanceof ServerPlayer player) hook.accept(player);
        });
    }
}
