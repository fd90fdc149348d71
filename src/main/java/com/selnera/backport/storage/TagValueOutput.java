/*
 * Writes saved values into a compound tag; values with a codec are encoded with the registries.
 */
package com.selnera.backport.storage;

import com.mojang.serialization.Codec;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.resources.RegistryOps;

public final class TagValueOutput implements ValueOutput {

    private final CompoundTag tag;
    private final HolderLookup.Provider registries;

    private TagValueOutput(CompoundTag tag, HolderLookup.Provider registries) {
        this.tag = tag;
        this.registries = registries;
    }

    /**
     * The arguments come registries first and then tag, the reverse of the constructor's order.
     */
    public static TagValueOutput create(HolderLookup.Provider registries, CompoundTag tag) {
        return new TagValueOutput(tag, registries);
    }

    @Override
    public void putInt(String key, int value) {
        // putInt and putShort replace any value already stored under the key.
        tag.putInt(key, value);
    }

    @Override
    public void putShort(String key, short value) {
        tag.putShort(key, value);
    }

    @Override
    public <T> void store(String key, Codec<T> codec, T value) {
        // The value is encoded with registry-aware ops, so registry references can be written. If
        // encoding fails, nothing is written and nothing is reported, so any earlier value under
        // the key stays.
        codec.encodeStart(RegistryOps.create(NbtOps.INSTANCE, registries), value).result().ifPresent(encoded -> tag.put(key, encoded));
    }
}
