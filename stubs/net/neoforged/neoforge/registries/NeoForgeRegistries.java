/* Stand-in for the loader's own registries. */
package net.neoforged.neoforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.crafting.IngredientType;

public final class NeoForgeRegistries {
    public static final Registry<IngredientType<?>> INGREDIENT_TYPES = BuiltInRegistries.create(Keys.INGREDIENT_TYPES);

    private NeoForgeRegistries() {}

    public static final class Keys {
        public static final ResourceKey<Registry<IngredientType<?>>> INGREDIENT_TYPES =
                ResourceKey.createRegistryKey(ResourceLocation.fromNamespaceAndPath("neoforge", "ingredient_serializer"));

        private Keys() {}
    }
}
