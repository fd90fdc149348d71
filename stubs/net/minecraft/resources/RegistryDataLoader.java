/*
 * Stand-in for the game's loader of data-pack registry entries: an entry of registry R with id
 * ns:path is read from data/ns/<R's path>/path.json on the class path, with the given codec, each
 * time it is asked for (an entry such as a dimension's generator holds state of its own), or all at once.
 */
package net.minecraft.resources;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.JsonOps;

import net.minecraft.core.Registry;

public final class RegistryDataLoader {
    private RegistryDataLoader() {}

    /** The file an entry is read from, e.g. data/ralvetix/worldgen/biome/dres_plains.json. */
    private static String path(ResourceKey<? extends Registry<?>> registry, ResourceLocation id) {
        ResourceLocation folder = registry.location();
        String prefix = folder.getNamespace().equals("minecraft") ? folder.getPath() : folder.getNamespace() + "/" + folder.getPath();
        return "data/" + id.getNamespace() + "/" + prefix + "/" + id.getPath() + ".json";
    }

    /** Every entry of the registry in the class path's data folders (not in jars). */
    public static <T> List<T> loadAll(ResourceKey<? extends Registry<T>> registry, Codec<T> codec) {
        List<T> entries = new ArrayList<>();
        try {
            for (URL url : Collections.list(RegistryDataLoader.class.getClassLoader().getResources("data"))) {
                if (!url.getProtocol().equals("file")) continue;
                Path data = Path.of(url.getPath());
                try (Stream<Path> files = Files.walk(data)) {
                    for (Path file : files.toList()) {
                        String name = "data/" + data.relativize(file);
                        if (name.startsWith(path(registry, ResourceLocation.fromNamespaceAndPath(data.relativize(file).getName(0).toString(), "")).replace(".json", "")))
                            entries.add(read(name, codec).getOrThrow());
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return entries;
    }

    /** The entry, or an error naming the file when it is missing or does not read. */
    public static <T> DataResult<T> load(ResourceKey<? extends Registry<T>> registry, ResourceLocation id, Codec<T> codec) {
        return read(path(registry, id), codec);
    }

    private static <T> DataResult<T> read(String path, Codec<T> codec) {
        try (InputStream in = RegistryDataLoader.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) return DataResult.error(() -> "No data file " + path);
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                JsonElement json = JsonParser.parseReader(reader);
                return codec.parse(JsonOps.INSTANCE, json).mapError(e -> path + ": " + e);
            }
        } catch (IOException | RuntimeException e) {
            return DataResult.error(() -> path + ": " + e.getMessage());
        }
    }
}
