/*
 * The newer game's component matchers for recipe inputs: exact component values a stack must
 * carry. In data, an optional "components" map from component type id to its value.
 */
package com.selnera.backport.recipe;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.MapCodec;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import net.minecraft.core.component.DataComponentPatch;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public record DataComponentMatchers(Exact exact) {

    /**
     * With no required values, test returns true for every stack.
     */
    public static final DataComponentMatchers ANY = new DataComponentMatchers(new Exact(Map.of()));

    private static final Codec<Map<DataComponentType<?>, Object>> VALUES = new Codec<>() {
        @Override
        public <T> DataResult<Pair<Map<DataComponentType<?>, Object>, T>> decode(DynamicOps<T> ops, T input) {
            // Each map key is parsed as a location and looked up among the registered component
            // types. Its value is then parsed with that type's own codec. The first key or value
            // that fails ends the whole decode with an error, and none of the values parsed so far
            // are kept.
            return ops.getMap(input).flatMap(entries -> {
                Map<DataComponentType<?>, Object> values = new LinkedHashMap<>();
                for (Map.Entry<T, T> entry : entries.entrySet()) {
                    DataResult<ResourceLocation> id = ResourceLocation.CODEC.parse(ops, entry.getKey());
                    DataComponentType<?> type = id.result().map(BuiltInRegistries.DATA_COMPONENT_TYPE::getValue).orElse(null);
                    if (type == null) return DataResult.error(() -> "Unknown component type: " + entry.getKey());
                    DataResult<?> value = type.codec().parse(ops, entry.getValue());
                    // The value's parse error message is copied into a new error, since the map
                    // result has a different type.
                    if (value.result().isEmpty()) return DataResult.error(() -> value.error().get().message());
                    values.put(type, value.result().get());
                }
                // Map.copyOf makes the decoded map unmodifiable and does not keep the order of the
                // source.
                return DataResult.success(Pair.of(Map.copyOf(values), input));
            });
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T> DataResult<T> encode(Map<DataComponentType<?>, Object> values, DynamicOps<T> ops, T prefix) {
            Map<T, T> map = new LinkedHashMap<>();
            for (Map.Entry<DataComponentType<?>, Object> entry : values.entrySet()) {
                // The cast is needed because each key's codec is wildcard-typed. Every value was
                // stored under its own type when it was decoded.
                Codec<Object> codec = (Codec<Object>) entry.getKey().codec();
                map.put(ops.createString(BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(entry.getKey()).toString()),
                        codec.encodeStart(ops, entry.getValue()).getOrThrow());
            }
            return DataResult.success(ops.createMap(map));
        }
    };

    /**
     * A missing "components" field decodes to an empty map, which matches every stack. When
     * writing, an empty map equals the default, so the field is left out.
     */
    public static final MapCodec<DataComponentMatchers> CODEC = VALUES.optionalFieldOf("components", Map.of())
            .xmap(values -> new DataComponentMatchers(new Exact(values)), matchers -> matchers.exact.values);

    /**
     * Each required value must equal the stack's value for that type, using Objects.equals. A
     * component the stack lacks comes back as null and so fails against a non-null requirement.
     * Components the stack has beyond those listed are ignored.
     */
    public boolean test(ItemStack stack) {
        for (Map.Entry<DataComponentType<?>, Object> entry : exact.values.entrySet()) {
            if (!Objects.equals(stack.get(entry.getKey()), entry.getValue())) return false;
        }
        return true;
    }

    /**
     * True exactly when test would accept any stack.
     */
    public boolean isEmpty() {
        return exact.values.isEmpty();
    }

    /** The component values a matching stack must carry exactly. */
    public record Exact(Map<DataComponentType<?>, Object> values) {

        /**
         * Every required value becomes a set entry in the patch. The patch removes no components.
         */
        public DataComponentPatch asPatch() {
            Map<DataComponentType<?>, Optional<?>> patch = new LinkedHashMap<>();
            values.forEach((type, value) -> patch.put(type, Optional.of(value)));
            return new DataComponentPatch(patch);
        }
    }
}
