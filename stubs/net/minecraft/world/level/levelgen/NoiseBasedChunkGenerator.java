/*
 * Stand-in for the game's noise-based chunk generator (the overworld's kind): a biome source and
 * the noise settings it is built from, read from data with the settings' id. The stand-in samples
 * no noise, so it leaves its chunks empty.
 */
package net.minecraft.world.level.levelgen;

import java.util.concurrent.CompletableFuture;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ChunkGenerator;

public final class NoiseBasedChunkGenerator extends ChunkGenerator {
    public static final MapCodec<NoiseBasedChunkGenerator> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
            BiomeSource.CODEC.fieldOf("biome_source").forGetter(ChunkGenerator::getBiomeSource),
            ResourceLocation.CODEC.fieldOf("settings").forGetter(g -> g.settings.unwrapKey().orElseThrow().location())
    ).apply(i, (source, id) -> new NoiseBasedChunkGenerator(source,
            new Holder.Reference<>(ResourceKey.create(Registries.NOISE_SETTINGS, id), new NoiseGeneratorSettings()))));

    private final Holder<NoiseGeneratorSettings> settings;

    public NoiseBasedChunkGenerator(BiomeSource biomeSource, Holder<NoiseGeneratorSettings> settings) {
        super(biomeSource);
        this.settings = settings;
    }

    public Holder<NoiseGeneratorSettings> generatorSettings() { return settings; }

    @Override
    protected MapCodec<? extends ChunkGenerator> codec() { return CODEC; }

    @Override
    public CompletableFuture<ChunkAccess> fillFromNoise(RandomState randomState, ChunkAccess chunk) {
        return CompletableFuture.completedFuture(chunk);
    }

    /** The overworld's height range: y -64 up 384 levels. */
    @Override
    public int getMinY() { return -64; }

    @Override
    public int getGenDepth() { return 384; }

    /** Nothing is filled, so every column's top is the bottom of the range. */
    @Override
    public int getBaseHeight(int x, int z, Heightmap.Types type, LevelHeightAccessor level, RandomState randomState) {
        return getMinY();
    }
}
