/*
 * Moves players between dimensions. A teleport is queued and carried out at the end of the server
 * tick, when no level is ticking; a newer teleport of the same player replaces one still queued.
 * A teleport can land the player on the surface of the target instead of at a given height.
 */
package com.ralvetix.dim;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

public final class CelestialTeleporter {

    private record Teleport(ServerPlayer player, ResourceKey<Level> dimension, double x, double y, double z, boolean toSurface) {}

    private static final Map<ServerPlayer, Teleport> QUEUE = new LinkedHashMap<>();

    private CelestialTeleporter() {}

    /**
     * Queues the player's move to x, y, z in the dimension. With toSurface the player lands on the
     * highest block at x, z instead (at y when the column is empty).
     */
    public static void teleport(ServerPlayer player, ResourceKey<Level> dimension, double x, double y, double z, boolean toSurface) {
        synchronized (QUEUE) {
            QUEUE.put(player, new Teleport(player, dimension, x, y, z, toSurface));
        }
    }

    /** Carries out the queued teleports; one into a dimension the server lacks is dropped. */
    public static void runQueuedTeleports(MinecraftServer server) {
        List<Teleport> due;
        synchronized (QUEUE) {
            due = new ArrayList<>(QUEUE.values());
            QUEUE.clear();
        }
        for (Teleport teleport : due) {
            ServerLevel target = server.getLevel(teleport.dimension());
            if (target == null) continue;
            double y = teleport.toSurface() ? surface(target, teleport.x(), teleport.y(), teleport.z()) : teleport.y();
            ServerPlayer player = teleport.player();
            player.teleportTo(target, teleport.x(), y, teleport.z(), player.getYRot(), player.getXRot());
        }
    }

    public static void onServerStopping() {
        synchronized (QUEUE) {
            QUEUE.clear();
        }
    }

    /** The height just above the highest non-air block at x, z, or fallback when the column is empty. */
    private static double surface(ServerLevel level, double x, double fallback, double z) {
        int bx = (int) Math.floor(x);
        int bz = (int) Math.floor(z);
        for (int y = level.getMaxY(); y >= level.getMinY(); y--) {
            if (!level.getBlockState(new BlockPos(bx, y, bz)).is(Blocks.AIR)) return y + 1;
        }
        return fallback;
    }
}
