/* Stand-in for the game's registry: an insertion-ordered map from ids to objects, and back. */
package net.minecraft.core;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> byValue = new IdentityHashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    public ResourceKey<? extends Registry<T>> key() { return key; }

    public static <T> T register(Registry<? super T> registry, ResourceLocation id, T value) {
        if (registry.byId.putIfAbsent(id, value) != null) throw new IllegalStateException("Duplicate id " + id + " in " + registry.key.location());
        registry.byValue.put(value, id);
        return value;
    }

    public T getValue(ResourceLocation id) { return byId.get(id); }
    public T get(ResourceLocation id) { return byId.get(id); }
    public Optional<T> getOptional(ResourceLocation id) { return Optional.ofNullable(byId.get(id)); }
    public ResourceLocation getKey(T value) { return byValue.get(value); }
    /** A holder of the value (the stand-in's holders all refer to the value directly). */
    public Holder<T> wrapAsHolder(T value) { return Holder.direct(value); }
    public Set<ResourceLocation> keySet() { return byId.keySet(); }

    /** Reads and writes an entry by its id; an unknown id is an error. */
    public Codec<T> byNameCodec() {
        return ResourceLocation.CODEC.comapFlatMap(id -> byId.containsKey(id) ? DataResult.success(byId.get(id))
                : DataResult.error(() -> "Unknown " + key.location() + " entry: " + id), this::getKey);
    }
}
