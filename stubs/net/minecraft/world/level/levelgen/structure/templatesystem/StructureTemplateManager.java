/* Stand-in for the game's structure template manager: templates read once from data/<namespace>/structure/<path>.json on the class path. */
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;

import net.minecraft.resources.ResourceLocation;

public class StructureTemplateManager {
    private final Map<ResourceLocation, Optional<StructureTemplate>> templates = new ConcurrentHashMap<>();

    /** The template, or empty when there is no such file or it does not read. */
    public Optional<StructureTemplate> get(ResourceLocation id) {
        return templates.computeIfAbsent(id, StructureTemplateManager::read);
    }

    /** The template, or a new empty one kept under the id when there is none. */
    public StructureTemplate getOrCreate(ResourceLocation id) {
        return templates.compute(id, (key, known) -> known != null && known.isPresent() ? known
                : Optional.of(read(key).orElseGet(StructureTemplate::new))).orElseThrow();
    }

    private static Optional<StructureTemplate> read(ResourceLocation id) {
        String path = "data/" + id.getNamespace() + "/structure/" + id.getPath() + ".json";
        try (InputStream in = StructureTemplateManager.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) return Optional.empty();
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return StructureTemplate.CODEC.parse(JsonOps.INSTANCE, JsonParser.parseReader(reader)).result();
            }
        } catch (IOException | RuntimeException e) {
            return Optional.empty();
        }
    }
}
