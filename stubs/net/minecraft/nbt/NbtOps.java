/* Stand-in for the game's NBT tags: ops over tags; empty is the end tag, booleans are bytes. */
package net.minecraft.nbt;

import java.nio.ByteBuffer;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

public final class NbtOps implements DynamicOps<Tag> {
    public static final NbtOps INSTANCE = new NbtOps();

    private NbtOps() {}

    @Override public Tag empty() { return EndTag.INSTANCE; }

    /** Keeps the boxed type; other numbers become an int, long or double tag. */
    @Override public Tag createNumeric(Number value) {
        // The game's NbtOps makes a double tag for any number; this stub picks the tag by the
        // number's type instead.
        return switch (value) {
            case Byte b -> ByteTag.valueOf(b);
            case Short s -> ShortTag.valueOf(s);
            case Integer i -> IntTag.valueOf(i);
            case Long l -> LongTag.valueOf(l);
            case Float f -> FloatTag.valueOf(f);
            case Double d -> DoubleTag.valueOf(d);
            default -> value.doubleValue() != value.longValue() ? DoubleTag.valueOf(value.doubleValue())
                    : value.longValue() == value.intValue() ? IntTag.valueOf(value.intValue()) : LongTag.valueOf(value.longValue());
        };
    }

    @Override public Tag createString(String value) { return StringTag.valueOf(value); }

    /**
     * The game makes an int, long or byte array tag when every element has that type; this stub
     * always builds a list tag.
     */
    @Override public Tag createList(Stream<Tag> values) {
        ListTag list = new ListTag();
        values.forEach(list::add);
        return list;
    }

    @Override public Tag createMap(Map<Tag, Tag> entries) {
        CompoundTag compound = new CompoundTag();
        entries.forEach((k, v) -> {
            if (!(k instanceof StringTag s)) throw new IllegalArgumentException("NBT keys must be strings: " + k);
            compound.put(s.getAsString(), v);
        });
        return compound;
    }

    @Override public Tag createByteList(ByteBuffer bytes) {
        byte[] data = new byte[bytes.remaining()];
        bytes.duplicate().get(data);
        return new ByteArrayTag(data);
    }

    @Override public DataResult<Number> getNumberValue(Tag input) {
        return input instanceof NumericTag n ? DataResult.success(n.getAsNumber()) : DataResult.error(() -> "Not a number: " + input);
    }

    @Override public DataResult<String> getStringValue(Tag input) {
        return input instanceof StringTag s ? DataResult.success(s.getAsString()) : DataResult.error(() -> "Not a string: " + input);
    }

    /**
     * The game also streams int and long array tags; this stub accepts only these two kinds.
     */
    @Override public DataResult<Stream<Tag>> getStream(Tag input) {
        if (input instanceof ListTag list) return DataResult.success(list.stream());
        if (input instanceof ByteArrayTag array) {
            byte[] data = array.getAsByteArray();
            return DataResult.success(IntStream.range(0, data.length).mapToObj(i -> ByteTag.valueOf(data[i])));
        }
        return DataResult.error(() -> "Not a list: " + input);
    }

    @Override public DataResult<Map<Tag, Tag>> getMap(Tag input) {
        if (!(input instanceof CompoundTag compound)) return DataResult.error(() -> "Not a compound tag: " + input);
        Map<Tag, Tag> entries = new LinkedHashMap<>();
        compound.getAllKeys().forEach(k -> entries.put(StringTag.valueOf(k), compound.get(k)));
        return DataResult.success(entries);
    }

    @Override public DataResult<ByteBuffer> getByteBuffer(Tag input) {
        return input instanceof ByteArrayTag array ? DataResult.success(ByteBuffer.wrap(array.getAsByteArray().clone()))
                : DynamicOps.super.getByteBuffer(input);
    }

    @Override public <U> U convertTo(DynamicOps<U> out, Tag input) {
        return input instanceof ByteArrayTag array ? out.createByteList(ByteBuffer.wrap(array.getAsByteArray()))
                : DynamicOps.super.convertTo(out, input);
    }
}
