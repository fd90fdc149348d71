/* Stand-in for the game's basic network codecs. */
package net.minecraft.network.codec;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;

import io.netty.buffer.ByteBuf;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.resources.RegistryOps;

public final class ByteBufCodecs {
    public static final StreamCodec<ByteBuf, Boolean> BOOL = new StreamCodec<>() {
        @Override public Boolean decode(ByteBuf buf) { return buf.readBoolean(); }
        @Override public void encode(ByteBuf buf, Boolean value) { buf.writeBoolean(value); }
    };

    public static final StreamCodec<ByteBuf, Float> FLOAT = new StreamCodec<>() {
        @Override public Float decode(ByteBuf buf) { return buf.readFloat(); }
        @Override public void encode(ByteBuf buf, Float value) { buf.writeFloat(value); }
    };

    public static final StreamCodec<ByteBuf, Integer> INT = new StreamCodec<>() {
        @Override public Integer decode(ByteBuf buf) { return buf.readInt(); }
        @Override public void encode(ByteBuf buf, Integer value) { buf.writeInt(value); }
    };

    /**
     * The game prefixes a VarInt byte count and refuses strings over 32767 characters; this stub
     * writes a four-byte int count with no limit.
     */
    public static final StreamCodec<ByteBuf, String> STRING_UTF8 = new StreamCodec<>() {
        @Override public String decode(ByteBuf buf) {
            byte[] bytes = new byte[buf.readInt()];
            buf.readBytes(bytes);
            return new String(bytes, StandardCharsets.UTF_8);
        }

        @Override public void encode(ByteBuf buf, String value) {
            byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
            buf.writeInt(bytes.length);
            buf.writeBytes(bytes);
        }
    };

    private ByteBufCodecs() {}

    /**
     * The game writes the element count as a VarInt; this stub writes a four-byte int.
     */
    public static <B extends ByteBuf, V> StreamCodec.CodecOperation<B, V, List<V>> list() {
        return element -> new StreamCodec<>() {
            @Override public List<V> decode(B buf) {
                int size = buf.readInt();
                List<V> list = new ArrayList<>(size);
                for (int i = 0; i < size; i++) list.add(element.decode(buf));
                return list;
            }

            @Override public void encode(B buf, List<V> list) {
                buf.writeInt(list.size());
                for (V value : list) element.encode(buf, value);
            }
        };
    }

    /** Sends the value as the codec's JSON text, encoded and decoded with the buffer's registries. */
    public static <V> StreamCodec<RegistryFriendlyByteBuf, V> fromCodecWithRegistries(Codec<V> codec) {
        // The game sends the value as NBT; this stub sends JSON text.
        return new StreamCodec<>() {
            @Override public V decode(RegistryFriendlyByteBuf buf) {
                JsonElement json = JsonParser.parseString(STRING_UTF8.decode(buf));
                return codec.parse(RegistryOps.create(JsonOps.INSTANCE, buf.registryAccess()), json).getOrThrow();
            }

            @Override public void encode(RegistryFriendlyByteBuf buf, V value) {
                STRING_UTF8.encode(buf, codec.encodeStart(RegistryOps.create(JsonOps.INSTANCE, buf.registryAccess()), value).getOrThrow().toString());
            }
        };
    }
}
