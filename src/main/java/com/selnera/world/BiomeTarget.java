/*
 * The biomes a feature is added to: named biomes of the game ("plains"), or every biome in one of
 * the given tags.
 */
package com.selnera.world;

import java.util.Arrays;
import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.biome.Biome;

public record BiomeTarget(List<ResourceKey<Biome>> biomes, List<TagKey<Biome>> tags) {

    /** The game's biomes of those paths. */
    public static BiomeTarget vanilla(String... biomeIds) {
        return new BiomeTarget(Arrays.stream(biomeIds)
                .map(id -> ResourceKey.create(Registries.BIOME, ResourceLocation.withDefaultNamespace(id))).toList(), List.of());
    }

    /** Every biome in any of the tags. */
    @SafeVarargs
    public static BiomeTarget tags(TagKey<Biome>... tags) {
        return new BiomeTarget(List.of(), List.of(tags));
    }
}
