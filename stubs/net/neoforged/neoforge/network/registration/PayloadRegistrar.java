/*
 * Stand-in for the loader's payload registrar: records each payload type's codec and handler per
 * direction, which PacketDistributor uses to deliver a sent payload to the other side.
 */
package net.neoforged.neoforge.network.registration;

import java.util.HashMap;
import java.util.Map;

import io.netty.buffer.ByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public class PayloadRegistrar {
    public record Channel<T extends CustomPacketPayload>(StreamCodec<? super ByteBuf, T> codec, IPayloadHandler<T> handler) {}

    public static final Map<ResourceLocation, Channel<?>> TO_CLIENT = new HashMap<>();
    public static final Map<ResourceLocation, Channel<?>> TO_SERVER = new HashMap<>();

    /**
     * The version is ignored here, while the loader checks it against the other side's when
     * connecting.
     */
    public PayloadRegistrar(String version) {}

    /**
     * Codecs here work on plain ByteBuf, while the loader's take RegistryFriendlyByteBuf.
     */
    public <T extends CustomPacketPayload> PayloadRegistrar playToClient(CustomPacketPayload.Type<T> type, StreamCodec<? super ByteBuf, T> codec, IPayloadHandler<T> handler) {
        add(TO_CLIENT, type, new Channel<>(codec, handler));
        return this;
    }

    public <T extends CustomPacketPayload> PayloadRegistrar playToServer(CustomPacketPayload.Type<T> type, StreamCodec<? super ByteBuf, T> codec, IPayloadHandler<T> handler) {
        add(TO_SERVER, type, new Channel<>(codec, handler));
        return this;
    }

    private static void add(Map<ResourceLocation, Channel<?>> channels, CustomPacketPayload.Type<?> type, Channel<?> channel) {
        if (channels.putIfAbsent(type.id(), channel) != null) throw new IllegalStateException("Payload " + type.id() + " registered twice");
    }
}
