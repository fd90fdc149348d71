/* Stand-in for the game's per-level data storage: saved data by name, saved in the world folder beside the config folder. */
package net.minecraft.world.level.saveddata;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtOps;
import net.neoforged.fml.loading.FMLPaths;

public class DimensionDataStorage {
    private final Map<String, SavedData> data = new HashMap<>();
    private final String folder;

    public DimensionDataStorage(String folder) { this.folder = folder; }

    private Path file(String name) { return FMLPaths.CONFIGDIR.get().resolveSibling("world").resolve(folder + name + ".json"); }

    /** The data stored under name, made with the factory's constructor and stored when there is none. */
    @SuppressWarnings("unchecked")
    public <T extends SavedData> T computeIfAbsent(SavedData.Factory<T> factory, String name) {
        get(factory, name);
        return (T) data.computeIfAbsent(name, n -> factory.constructor().get());
    }

    /** The data stored under name, read from its file if need be, or null. */
    @SuppressWarnings("unchecked")
    public <T extends SavedData> T get(SavedData.Factory<T> factory, String name) {
        try {
            if (!data.containsKey(name) && Files.exists(file(name))) data.put(name, factory.deserializer().apply(
                    (CompoundTag) JsonOps.INSTANCE.convertTo(NbtOps.INSTANCE, JsonParser.parseString(Files.readString(file(name)))), null));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return (T) data.get(name);
    }

    public void save() {
        data.forEach((name, saved) -> {
            if (saved.isDirty()) try {
                Files.createDirectories(file(name).getParent());
                Files.writeString(file(name), NbtOps.INSTANCE.convertTo(JsonOps.INSTANCE, saved.save(new CompoundTag(), null)).toString());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }
}
