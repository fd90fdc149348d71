/*
 * Backport of the newer game's saved-data type: the id a kind of saved data is stored under, how
 * to make it fresh and the codec it is read back with. computeIfAbsent gets it from a level's data
 * storage, making and storing it there when missing.
 */
package com.selnera.backport;

import com.mojang.serialization.Codec;

import java.util.function.Supplier;

import net.minecraft.nbt.NbtOps;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.datafix.DataFixTypes;
import net.minecraft.world.level.saveddata.DimensionDataStorage;
import net.minecraft.world.level.saveddata.SavedData;

import org.jspecify.annotations.Nullable;

public final class SavedDataType<T extends SavedDataCompat> {

    private final ResourceLocation id;
    private final SavedData.Factory<T> factory;

    public SavedDataType(ResourceLocation id, Supplier<T> constructor, Codec<T> codec, @Nullable DataFixTypes dataFixType) {
        this.id = id;
        this.factory = new SavedData.Factory<>(() -> encoded(constructor.get(), codec),
                (tag, registries) -> encoded(codec.parse(NbtOps.INSTANCE, tag).getOrThrow(), codec), dataFixType);
    }

    /** Gives data its codec to be saved with. */
    private static <T extends SavedDataCompat> T encoded(T data, Codec<T> codec) {
        data.encoder = () -> codec.encodeStart(NbtOps.INSTANCE, data).getOrThrow();
        return data;
    }

    /** The storage's data of this type, made fresh and stored when it has none. */
    public static <T extends SavedDataCompat> T computeIfAbsent(DimensionDataStorage storage, SavedDataType<T> type) {
        return storage.computeIfAbsent(type.factory, type.fileName());
    }

    /** The storage's data of this type, or null when it has none. */
    public static <T extends SavedDataCompat> @Nullable T get(DimensionDataStorage storage, SavedDataType<T> type) {
        return storage.get(type.factory, type.fileName());
    }

    /** The game's data files are named without a namespace separator: "ralvetix_duna_dust_storm". */
    private String fileName() {
        return id.getNamespace() + "_" + id.getPath().replace('/', '_');
    }
}
