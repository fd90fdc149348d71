/* Stand-in for the game's data component patch: per type, a set value or a removal (empty). */
package net.minecraft.core.component;

import java.util.Map;
import java.util.Optional;
import java.util.Set;

public record DataComponentPatch(Map<DataComponentType<?>, Optional<?>> map) {
    public static final DataComponentPatch EMPTY = new DataComponentPatch(Map.of());

    public Set<Map.Entry<DataComponentType<?>, Optional<?>>> entrySet() { return map.entrySet(); }

    public boolean isEmpty() { return map.isEmpty(); }
}
