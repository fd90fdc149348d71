/*
 * Stand-in for the loader's payload sender. Client and server share one process here, so sending
 * encodes the payload with its registered stream codec into bytes, decodes a new payload from them
 * and hands it to the client-side handler, whose context player is the receiving player. A payload
 * the client sends goes the same way to the server-side handler, from the server's player of the
 * local player's name.
 */
package net.neoforged.neoforge.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

public final class PacketDistributor {
    private PacketDistributor() {}

    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
        deliver(PayloadRegistrar.TO_CLIENT.get(payload.type().id()), payload, player);
    }

    public static void sendToAllPlayers(CustomPacketPayload payload) {
        for (ServerPlayer player : ServerLifecycleHooks.getCurrentServer().getPlayerList().getPlayers()) sendToPlayer(player, payload);
    }

    public static void sendToServer(CustomPacketPayload payload) {
        String name = net.minecraft.client.Minecraft.getInstance().player.getName().getString();
        deliver(PayloadRegistrar.TO_SERVER.get(payload.type().id()), payload, ServerLifecycleHooks.getCurrentServer().getPlayerList()
                .getPlayers().stream().filter(player -> player.getName().getString().equals(name)).findFirst().orElseThrow());
    }

    @SuppressWarnings("unchecked")
    private static <T extends CustomPacketPayload> void deliver(PayloadRegistrar.Channel<T> channel, CustomPacketPayload payload, Player receiver) {
        if (channel == null) throw new IllegalStateException("Payload " + payload.type().id() + " is not registered");
        ByteBuf wire = Unpooled.buffer();
        channel.codec().encode(wire, (T) payload);
        T received = channel.codec().decode(wire);
        if (receiver instanceof ServerPlayer player && PayloadRegistrar.TO_CLIENT.containsValue(channel)) player.receivedPayloads.add(received);
        channel.handler().handle(received, new IPayloadContext() {
            @Override public Player player() { return receiver; }
            @Override public void enqueueWork(Runnable work) { work.run(); }
        });
    }
}
