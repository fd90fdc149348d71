/* Stand-in for the game's NBT tags: a map from names to tags, in insertion order. */
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

public final class CompoundTag implements Tag {
    /** Reads any format by converting it to NBT first; only a compound is accepted. */
    public static final Codec<CompoundTag> CODEC = new Codec<>() {
        @Override public <T> DataResult<Pair<CompoundTag, T>> decode(DynamicOps<T> ops, T input) {
            Tag tag = ops.convertTo(NbtOps.INSTANCE, input);
            return tag instanceof CompoundTag compound ? DataResult.success(Pair.of(compound, input))
                    : DataResult.error(() -> "Not a compound tag: " + tag);
        }

        @Override public <T> DataResult<T> encode(CompoundTag input, DynamicOps<T> ops, T prefix) {
            return DataResult.success(NbtOps.INSTANCE.convertTo(ops, input));
        }
    };

    /**
     * Keeps insertion order, so keys and text come out in the order they were put, whereas the
     * game's compound uses a hash map with no set key order.
     */
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    /**
     * Stores a null tag as given, whereas the game's put throws on a null tag.
     */
    public Tag put(String key, Tag tag) { return tags.put(key, tag); }
    public Tag get(String key) { return tags.get(key); }
    public boolean contains(String key) { return tags.containsKey(key); }
    public void remove(String key) { tags.remove(key); }
    public Set<String> getAllKeys() { return tags.keySet(); }
    public int size() { return tags.size(); }
    public boolean isEmpty() { return tags.isEmpty(); }

    public void putByte(String key, byte value) { put(key, ByteTag.valueOf(value)); }
    public void putShort(String key, short value) { put(key, ShortTag.valueOf(value)); }
    public void putInt(String key, int value) { put(key, IntTag.valueOf(value)); }
    public void putLong(String key, long value) { put(key, LongTag.valueOf(value)); }
    public void putFloat(String key, float value) { put(key, FloatTag.valueOf(value)); }
    public void putDouble(String key, double value) { put(key, DoubleTag.valueOf(value)); }
    public void putBoolean(String key, boolean value) { putByte(key, (byte) (value ? 1 : 0)); }
    public void putString(String key, String value) { put(key, StringTag.valueOf(value)); }
    public void putByteArray(String key, byte[] value) { put(key, new ByteArrayTag(value)); }

    // Getters give the zero value when the key is absent or holds another type.
    public byte getByte(String key) { return tags.get(key) instanceof NumericTag n ? n.getAsByte() : 0; }
    public short getShort(String key) { return tags.get(key) instanceof NumericTag n ? n.getAsShort() : 0; }
    public int getInt(String key) { return tags.get(key) instanceof NumericTag n ? n.getAsInt() : 0; }
    public long getLong(String key) { return tags.get(key) instanceof NumericTag n ? n.getAsLong() : 0; }
    public float getFloat(String key) { return tags.get(key) instanceof NumericTag n ? n.getAsFloat() : 0; }
    public double getDouble(String key) { return tags.get(key) instanceof NumericTag n ? n.getAsDouble() : 0; }
    public boolean getBoolean(String key) { return getByte(key) != 0; }
    public String getString(String key) { return tags.get(key) instanceof StringTag s ? s.getAsString() : ""; }
    public byte[] getByteArray(String key) { return tags.get(key) instanceof ByteArrayTag b ? b.getAsByteArray() : new byte[0]; }
    public CompoundTag getCompound(String key) { return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }

    @Override public byte getId() { return TAG_COMPOUND; }

    @Override public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        tags.forEach((k, v) -> copy.put(k, v.copy()));
        return copy;
    }

    @Override public boolean equals(Object o) { return o instanceof CompoundTag c && c.tags.equals(tags); }
    @Override public int hashCode() { return tags.hashCode(); }

    @Override public String toString() {
        // Joins entries in insertion order and writes keys unquoted, whereas the game's text form
        // sorts the keys and quotes those that need it.
        return tags.entrySet().stream().map(e -> e.getKey() + ":" + e.getValue()).collect(Collectors.joining(",", "{", "}"));
    }
}
