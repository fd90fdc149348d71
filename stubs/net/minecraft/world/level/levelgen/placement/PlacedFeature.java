/* Stand-in for the game's placed feature: data naming the configured feature whose "type" it places with its "config"; no "placement" is read. */
package net.minecraft.world.level.levelgen.placement;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.RegistryDataLoader;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;

/**
 * Places the feature only at the given origin, unlike the game's placed feature, whose placement
 * modifiers choose the positions and their count.
 */
public record PlacedFeature(ResourceLocation feature) {
    public static final Codec<PlacedFeature> CODEC = ResourceLocation.CODEC.fieldOf("feature")
            .xmap(PlacedFeature::new, PlacedFeature::feature).codec();

    public boolean place(WorldGenLevel level, RandomSource random, BlockPos origin) {
        return place(configured(BuiltInRegistries.FEATURE.byNameCodec().fieldOf("type").codec()), level, random, origin);
    }

    private <FC> boolean place(Feature<FC> type, WorldGenLevel level, RandomSource random, BlockPos origin) {
        return type.place(new FeaturePlaceContext<>(level, random, origin, type.configCodec == null ? null : configured(type.configCodec.fieldOf("config").codec())));
    }

    private <T> T configured(Codec<T> codec) {
        return RegistryDataLoader.load(ResourceKey.createRegistryKey(ResourceLocation.parse("worldgen/configured_feature")), feature, codec).getOrThrow();
    }
}
