/*
 * Sends the core's payloads from the server: to one player, to every player near a point, or to
 * every player on the server.
 * Each payload must be registered with NeoForgeNetwork before the loader asks for payload handlers.
 */
package com.selnera.packet;

import com.selnera.handler.threading.TargetPoint;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.PacketDistributor;

public final class PacketWire {

    private PacketWire() {}

    public static void sendTo(CustomPacketPayload payload, ServerPlayer player) {
        PacketDistributor.sendToPlayer(player, payload);
    }

    public static void sendToAll(CustomPacketPayload payload) {
        PacketDistributor.sendToAllPlayers(payload);
    }

    /** Sends payload to every player in the level. */
    public static void sendToDimension(CustomPacketPayload payload, ServerLevel level) {
        for (ServerPlayer player : level.getServer().getPlayerList().getPlayers()) {
            if (player.level() == level) sendTo(payload, player);
        }
    }

    /** Sends payload to every player in the target's level within its range. */
    public static void sendToAllAround(CustomPacketPayload payload, TargetPoint point) {
        double range2 = point.range() * point.range();
        for (ServerPlayer player : point.level().getServer().getPlayerList().getPlayers()) {
            if (player.level() == point.level() && player.distanceToSqr(point.x(), point.y(), point.z()) <= range2) sendTo(payload, player);
        }
    }
}
