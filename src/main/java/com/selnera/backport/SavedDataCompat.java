/*
 * Base of saved data kept the newer game's way: the data is a plain object whose SavedDataType
 * makes it fresh and reads it back with a codec, instead of writing itself to a tag.
 */
package com.selnera.backport;

import java.util.function.Supplier;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

public abstract class SavedDataCompat extends SavedData {

    /** Set by SavedDataType: the data encoded by its codec. */
    Supplier<?> encoder;

    @Override
    public CompoundTag save(CompoundTag tag, HolderLookup.Provider registries) {
        return (CompoundTag) encoder.get();
    }
}
