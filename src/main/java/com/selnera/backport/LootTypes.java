/*
 * Backport helper for loot kinds registered by codec: finds the registered kind of loot number
 * provider whose codec is the one given.
 */
package com.selnera.backport;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.providers.number.LootNumberProviderType;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public final class LootTypes {

    private LootTypes() {}

    /** The registered number provider kind of codec; throws when no kind was registered with it. */
    public static LootNumberProviderType numberProvider(MapCodec<? extends NumberProvider> codec) {
        for (ResourceLocation id : BuiltInRegistries.LOOT_NUMBER_PROVIDER_TYPE.keySet()) {
            LootNumberProviderType type = BuiltInRegistries.LOOT_NUMBER_PROVIDER_TYPE.getValue(id);
            if (type.codec() == codec) return type;
        }
        throw new IllegalStateException("no loot number provider kind is registered with that codec");
    }
}
