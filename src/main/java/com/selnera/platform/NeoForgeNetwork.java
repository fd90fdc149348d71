/*
 * The payload registration lists. Code adds a Registration to clientbound (handled on the client)
 * or serverbound (handled on the server) while the mod loads; when the loader asks for payload
 * handlers, every listed payload is registered with its codec, handler and handling thread. The
 * core's own payloads join the lists when the network is registered with the mod bus.
 */
package com.selnera.platform;

import com.selnera.packet.IPayloadHandlerContext;
import com.selnera.packet.PayloadHandlerThread;
import com.selnera.packet.toclient.BlockDustBurstPayload;
import com.selnera.packet.toclient.GasFlamePayload;
import com.selnera.packet.toclient.BlockEntitySyncPayload;
import com.selnera.packet.toclient.PlayerInformPayload;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.handling.IPayloadHandler;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

import org.jspecify.annotations.Nullable;

public final class NeoForgeNetwork {

    public static final List<Registration<?>> clientbound = new ArrayList<>();
    public static final List<Registration<?>> serverbound = new ArrayList<>();

    private static final String PROTOCOL_VERSION = "1";

    private NeoForgeNetwork() {}

    public record Registration<T extends CustomPacketPayload>(CustomPacketPayload.Type<T> type,
            StreamCodec<ByteBuf, T> codec, BiConsumer<T, IPayloadHandlerContext> handler, PayloadHandlerThread thread) {

        IPayloadHandler<T> loaderHandler() {
            return (payload, context) -> {
                IPayloadHandlerContext wrapped = new IPayloadHandlerContext() {
                    @Override public Player player() { return context.player(); }
                    @Override public @Nullable Player playerOrNull() { return context.player(); }
                };
                // MAIN is the only thread there is to name, so every handler goes to the main thread.
                context.enqueueWork(() -> handler.accept(payload, wrapped));
            };
        }
    }

    public static void register(IEventBus modBus) {
        clientbound.add(new Registration<>(BlockEntitySyncPayload.TYPE, BlockEntitySyncPayload.STREAM_CODEC, BlockEntitySyncPayload::handle, PayloadHandlerThread.MAIN));
        clientbound.add(new Registration<>(BlockDustBurstPayload.TYPE, BlockDustBurstPayload.STREAM_CODEC, BlockDustBurstPayload::handle, PayloadHandlerThread.MAIN));
        clientbound.add(new Registration<>(PlayerInformPayload.TYPE, PlayerInformPayload.STREAM_CODEC, PlayerInformPayload::handle, PayloadHandlerThread.MAIN));
        clientbound.add(new Registration<>(GasFlamePayload.TYPE, GasFlamePayload.STREAM_CODEC, GasFlamePayload::handle, PayloadHandlerThread.MAIN));
        modBus.addListener(RegisterPayloadHandlersEvent.class, NeoForgeNetwork::onRegisterPayloadHandlers);
    }

    private static void onRegisterPayloadHandlers(RegisterPayloadHandlersEvent event) {
        PayloadRegistrar registrar = event.registrar(PROTOCOL_VERSION);
        for (Registration<?> registration : clientbound) toClient(registrar, registration);
        for (Registration<?> registration : serverbound) toServer(registrar, registration);
    }

    private static <T extends CustomPacketPayload> void toClient(PayloadRegistrar registrar, Registration<T> r) {
        registrar.playToClient(r.type(), r.codec(), r.loaderHandler());
    }

    private static <T extends CustomPacketPayload> void toServer(PayloadRegistrar registrar, Registration<T> r) {
        registrar.playToServer(r.type(), r.codec(), r.loaderHandler());
    }
}
