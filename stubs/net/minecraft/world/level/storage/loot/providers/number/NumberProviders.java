/* Stand-in for the game's number provider codec: a provider is read by its "type", the id its kind is registered under. */
package net.minecraft.world.level.storage.loot.providers.number;

import com.mojang.serialization.Codec;

import net.minecraft.core.registries.BuiltInRegistries;

public final class NumberProviders {
    public static final Codec<NumberProvider> CODEC = BuiltInRegistries.LOOT_NUMBER_PROVIDER_TYPE.byNameCodec()
            .dispatch("type", NumberProvider::getType, LootNumberProviderType::codec);

    static {
        // The game's own kinds are registered before any mod's.
        net.minecraft.core.Registry.register(BuiltInRegistries.LOOT_NUMBER_PROVIDER_TYPE,
                net.minecraft.resources.ResourceLocation.withDefaultNamespace("constant"), ConstantValue.TYPE);
    }

    private NumberProviders() {}
}
