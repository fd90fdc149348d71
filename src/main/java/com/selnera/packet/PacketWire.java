/*
 * Sends the core's payloads from the server: to one player, or to every player on the server.
 * Each payload must be registered with NeoForgeNetwork before the loader asks for payload handlers.
 */
package com.selnera.packet;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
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
}
