/*
 * Stand-in for the game's biome source: read from data by its "type" (the id its codec is
 * registered under); it names the biome of each quarter-block cell and the biomes it can give.
 */
package net.minecraft.world.level.biome;

import java.util.function.Function;
import java.util.stream.Stream;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;

public abstract class BiomeSource {
    public static final Codec<BiomeSource> CODEC = BuiltInRegistries.BIOME_SOURCE.byNameCodec()
            .dispatch("type", BiomeSource::codec, Function.identity());

    static {
        // The game's own source types are registered with the biome source type itself.
        net.minecraft.core.Registry.register(BuiltInRegistries.BIOME_SOURCE,
                net.minecraft.resources.ResourceLocation.withDefaultNamespace("fixed"), FixedBiomeSource.CODEC);
    }

    protected abstract MapCodec<? extends BiomeSource> codec();

    /** Every biome the source can give. */
    protected abstract Stream<Holder<Biome>> collectPossibleBiomes();

    /** The biome at the quarter-block cell (block coordinates divided by 4). */
    public abstract Holder<Biome> getNoiseBiome(int quartX, int quartY, int quartZ, Climate.Sampler sampler);
}
