/* Stand-in for the game's data component types: the ones the project reads. */
package net.minecraft.core.component;

import com.mojang.serialization.Codec;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class DataComponents {
    /**
     * Accepts any int here, unlike the game, whose damage codec rejects negative values.
     */
    public static final DataComponentType<Integer> DAMAGE = register("damage", Codec.INT);

    private DataComponents() {}

    private static <T> DataComponentType<T> register(String name, Codec<T> codec) {
        return Registry.register(BuiltInRegistries.DATA_COMPONENT_TYPE, ResourceLocation.withDefaultNamespace(name),
                DataComponentType.<T>builder().persistent(codec).build());
    }
}
