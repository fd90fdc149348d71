/* Stand-in for the game's saved data: state a level keeps in its data storage, with a dirty flag telling that it changed since it was last saved. */
package net.minecraft.world.level.saveddata;

import java.util.function.BiFunction;
import java.util.function.Supplier;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.datafix.DataFixTypes;

public abstract class SavedData {
    private boolean dirty;

    public void setDirty() { dirty = true; }

    public boolean isDirty() { return dirty; }

    /** The data as the tag it is saved as. */
    public abstract CompoundTag save(CompoundTag tag, HolderLookup.Provider registries);

    /** How a kind of saved data is made fresh and read back from its tag. */
    public record Factory<T extends SavedData>(Supplier<T> constructor, BiFunction<CompoundTag, HolderLookup.Provider, T> deserializer, DataFixTypes type) {}
}
