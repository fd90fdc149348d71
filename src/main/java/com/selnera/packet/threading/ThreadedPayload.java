/*
 * Base of the core's payloads. A payload writes its own body with toBytes and is read back by the
 * decoder its class hands to streamCodec; bodyCapacity is the buffer room reserved before toBytes
 * runs, which a payload with a known body size reports exactly.
 */
package com.selnera.packet.threading;

import io.netty.buffer.ByteBuf;

import java.util.function.Function;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public abstract class ThreadedPayload implements CustomPacketPayload {

    /** The room reserved for a body whose payload does not say its size. */
    private static final int DEFAULT_BODY_CAPACITY = 64;

    public abstract void toBytes(ByteBuf buf);

    protected int bodyCapacity() {
        return DEFAULT_BODY_CAPACITY;
    }

    protected static <T extends ThreadedPayload> StreamCodec<ByteBuf, T> streamCodec(Function<ByteBuf, T> decoder) {
        return new StreamCodec<>() {
            @Override
            public T decode(ByteBuf buf) {
                return decoder.apply(buf);
            }

            @Override
            public void encode(ByteBuf buf, T payload) {
                buf.ensureWritable(payload.bodyCapacity());
                payload.toBytes(buf);
            }
        };
    }
}
