/* Stand-in for the loader's event that collects the data-pack registries and the codecs their entries are read with. */
package net.neoforged.neoforge.registries;

import java.util.HashMap;
import java.util.Map;

import com.mojang.serialization.Codec;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.neoforged.bus.api.Event;

public abstract class DataPackRegistryEvent extends Event {
    /** The codec each data-pack registry's entries are read with. */
    public static final Map<ResourceKey<?>, Codec<?>> CODECS = new HashMap<>();

    public static class NewRegistry extends DataPackRegistryEvent {
        public <T> void dataPackRegistry(ResourceKey<Registry<T>> key, Codec<T> codec) {
            CODECS.put(key, codec);
        }
    }
}
