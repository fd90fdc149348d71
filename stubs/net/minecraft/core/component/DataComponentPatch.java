/* Stand-in for the game's data component patch: per type, a set value or a removal (empty). */
package net.minecraft.core.component;

import java.util.Map;
import java.util.Optional;
import java.util.Set;

public record DataComponentPatch(Map<DataComponentType<?>, Optional<?>> map) {
    public static final DataComponentPatch EMPTY = new DataComponentPatch(Map.of());

    public Set<Map.Entry<DataComponentType<?>, Optional<?>>> entrySet() { return map.entrySet(); }

    public boolean isEmpty() { return map.isEmpty(); }

    public static Builder builder() { return new Builder(); }

    /** Collects the values to set. */
    public static final class Builder {
        private final Map<DataComponentType<?>, Optional<?>> map = new java.util.LinkedHashMap<>();

        public <T> Builder set(DataComponentType<T> type, T value) {
            map.put(type, Optional.of(value));
            return this;
        }

        public DataComponentPatch build() { return new DataComponentPatch(Map.copyOf(map)); }
    }
}
