/*
 * Stand-in for the game's chunk generator: made from a biome source, read from data by its "type"
 * (the id its codec is registered under). The level's chunk source hands it the world seed once
 * through createState, then has it fill each chunk's blocks and decorate the chunk once the terrain
 * around it is there. Everything runs at once on the caller's thread.
 */
package net.minecraft.world.level.chunk;

import java.util.concurrent.CompletableFuture;
import java.util.function.Function;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.NoiseBasedChunkGenerator;
import net.minecraft.world.level.levelgen.RandomState;

public abstract class ChunkGenerator {
    public static final Codec<ChunkGenerator> CODEC = BuiltInRegistries.CHUNK_GENERATOR.byNameCodec()
            .dispatch("type", ChunkGenerator::codec, Function.identity());

    static {
        // The game's own noise generator type is registered with the chunk generator type itself.
        Registry.register(BuiltInRegistries.CHUNK_GENERATOR, ResourceLocation.withDefaultNamespace("noise"), NoiseBasedChunkGenerator.CODEC);
    }

    protected final BiomeSource biomeSource;

    public ChunkGenerator(BiomeSource biomeSource) {
        this.biomeSource = biomeSource;
    }

    protected abstract MapCodec<? extends ChunkGenerator> codec();

    public BiomeSource getBiomeSource() { return biomeSource; }

    /** Called once by the level's chunk source with the world seed, before any chunk is made. */
    public ChunkGeneratorStructureState createState(RandomState randomState, long seed) {
        return new ChunkGeneratorStructureState(randomState, biomeSource, seed);
    }

    /** Fills the chunk's blocks; done when the future is. */
    public abstract CompletableFuture<ChunkAccess> fillFromNoise(RandomState randomState, ChunkAccess chunk);

    /** Places the chunk's features once the chunks around it have their terrain; the stand-in has none of the game's own. */
    public void applyBiomeDecoration(WorldGenLevel level, ChunkAccess chunk) {}

    /** The lowest y the generator fills. */
    public abstract int getMinY();

    /** How many levels up from getMinY the generator fills. */
    public abstract int getGenDepth();

    /** The y just above the highest block at x, z that the heightmap type counts. */
    public abstract int getBaseHeight(int x, int z, Heightmap.Types type, LevelHeightAccessor level, RandomState randomState);
}
