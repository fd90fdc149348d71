/* Stand-in for the game's per-level data storage: saved data by name, saved to and read back from the world's files, which the stand-in keeps in memory. */
package net.minecraft.world.level.saveddata;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;

public class DimensionDataStorage {
    /** The world's data files, by folder and name. */
    private static final Map<String, CompoundTag> FILES = new HashMap<>();
    private final Map<String, SavedData> data = new HashMap<>();
    private final String folder;

    public DimensionDataStorage(String folder) { this.folder = folder; }

    /** The data stored under name, made with the factory's constructor and stored when there is none. */
    @SuppressWarnings("unchecked")
    public <T extends SavedData> T computeIfAbsent(SavedData.Factory<T> factory, String name) {
        get(factory, name);
        return (T) data.computeIfAbsent(name, n -> factory.constructor().get());
    }

    /** The data stored under name, read from its file when there is one, or null. */
    @SuppressWarnings("unchecked")
    public <T extends SavedData> T get(SavedData.Factory<T> factory, String name) {
        CompoundTag file = FILES.get(folder + name);
        if (!data.containsKey(name) && file != null) data.put(name, factory.deserializer().apply(file, null));
        return (T) data.get(name);
    }

    /** Writes each data that changed to its file. */
    public void save() {
        data.forEach((name, saved) -> {
            if (saved.isDirty()) FILES.put(folder + name, saved.save(new CompoundTag(), null));
        });
    }
}
