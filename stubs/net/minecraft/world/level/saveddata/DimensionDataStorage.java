/* Stand-in for the game's per-level data storage: saved data by name, kept in memory. */
package net.minecraft.world.level.saveddata;

import java.util.HashMap;
import java.util.Map;

public class DimensionDataStorage {
    private final Map<String, SavedData> data = new HashMap<>();

    /** The data stored under name, made with the factory's constructor and stored when there is none. */
    @SuppressWarnings("unchecked")
    public <T extends SavedData> T computeIfAbsent(SavedData.Factory<T> factory, String name) {
        return (T) data.computeIfAbsent(name, n -> factory.constructor().get());
    }

    /** The data stored under name, or null. */
    @SuppressWarnings("unchecked")
    public <T extends SavedData> T get(SavedData.Factory<T> factory, String name) {
        return (T) data.get(name);
    }
}
