/* Stand-in for the game's built-in registries: each registry the loader fills, by its key. */
package net.minecraft.core.registries;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;

public final class BuiltInRegistries {
    private static final Map<ResourceLocation, Registry<?>> REGISTRIES = new LinkedHashMap<>();

    private BuiltInRegistries() {}

    static <T> Registry<T> create(Registry<T> registry) {
        REGISTRIES.put(registry.key().location(), registry);
        return registry;
    }

    /** Every built-in registry, in the order the loader posts their registration events. */
    public static Collection<Registry<?>> all() { return REGISTRIES.values(); }
}
