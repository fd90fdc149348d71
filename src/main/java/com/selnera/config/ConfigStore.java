/*
 * The values of one config file. Extensions register their entries while the mod loads; loadClient
 * reads the client file (JSON, with a comment line above each described entry), takes each entry's
 * default where the file lacks it, writes the file back so it lists every entry, and hands the
 * store to every extension's loadClient. loadServer does the same with the server file.
 */
package com.selnera.config;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ConfigStore {

    public static final String CLIENT_FILE = "hbm-client.json";
    public static final String SERVER_FILE = "hbm-server.json";

    /**
     * Only extensions registered before a load take part in it; one added later reaches only files
     * loaded after that.
     */
    private static final List<ConfigSchemaExtension> EXTENSIONS = new ArrayList<>();

    /**
     * Keys are the entry objects themselves, so get finds a value only through the same entry
     * instance that was loaded.
     */
    private final Map<ConfigEntry<?>, Object> values = new HashMap<>();

    private ConfigStore() {}

    public static void register(ConfigSchemaExtension extension) {
        EXTENSIONS.add(extension);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(ConfigEntry<T> entry) {
        // An entry of the other domain, or one no extension registered, gives its default here.
        return (T) values.getOrDefault(entry, entry.defaultValue);
    }

    public static ConfigStore loadClient(Path configDir) {
        // Extension callbacks run only after the file has been read and written back, so they see
        // every value.
        ConfigStore store = load(configDir, CLIENT_FILE, ConfigEntry.Domain.CLIENT);
        for (ConfigSchemaExtension extension : EXTENSIONS) extension.loadClient(store);
        return store;
    }

    public static ConfigStore loadServer(Path configDir) {
        return load(configDir, SERVER_FILE, ConfigEntry.Domain.SERVER);
    }

    private static ConfigStore load(Path configDir, String name, ConfigEntry.Domain domain) {
        Path file = configDir.resolve(name);
        ConfigStore store = new ConfigStore();
        try {
            // A missing file reads as an empty object, so every entry falls back to its default.
            JsonObject json = Files.exists(file) ? JsonParser.parseString(Files.readString(file)).getAsJsonObject() : new JsonObject();
            Map<String, List<ConfigEntry<?>>> sections = new LinkedHashMap<>();
            for (ConfigSchemaExtension extension : EXTENSIONS) {
                for (ConfigEntry<?> entry : extension.entries()) {
                    if (entry.domain != domain) continue;
                    sections.computeIfAbsent(entry.section, s -> new ArrayList<>()).add(entry);
                    // A missing section or key yields null, which load turns into the default; for
                    // example, a file with no "render" section loads every "render" entry at its
                    // default.
                    JsonElement value = json.has(entry.section) ? json.getAsJsonObject(entry.section).get(entry.key) : null;
                    // load also pushes the value into the entry's setting, if it has one.
                    store.values.put(entry, entry.load(value));
                }
            }
            Files.createDirectories(configDir);
            // The file is rewritten from the registered entries only, so keys in it that no entry
            // knows are not written back.
            Files.writeString(file, store.write(sections));
        } catch (IOException e) {
            throw new UncheckedIOException("Could not load " + file, e);
        }
        return store;
    }

    private String write(Map<String, List<ConfigEntry<?>>> sections) {
        StringBuilder out = new StringBuilder("{\n");
        // Counts finished sections so that only the last one is written without a trailing comma;
        // with two sections the first closes with "}," and the second with "}".
        int s = 0;
        for (Map.Entry<String, List<ConfigEntry<?>>> section : sections.entrySet()) {
            out.append("  \"").append(section.getKey()).append("\": {\n");
            List<ConfigEntry<?>> entries = section.getValue();
            for (int i = 0; i < entries.size(); i++) {
                ConfigEntry<?> entry = entries.get(i);
                // These comment lines are not strict JSON; reading the file back relies on Gson's
                // lenient parsing, which accepts them.
                if (!entry.comment.isEmpty()) out.append("    // ").append(entry.comment).append('\n');
                out.append("    \"").append(entry.key).append("\": ").append(entry.write(values.get(entry)))
                        .append(i + 1 < entries.size() ? ",\n" : "\n");
            }
            out.append(++s < sections.size() ? "  },\n" : "  }\n");
        }
        return out.append("}\n").toString();
    }
}
