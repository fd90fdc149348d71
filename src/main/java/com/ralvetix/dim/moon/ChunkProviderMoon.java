/*
 * Builds Mun terrain: moon rock under a skin of moon turf, then small and large craters lined with
 * turf over rock. The Mun has no biome layers: its dimension names the one data biome ralvetix:mun,
 * which stands for the single biome below. The codec stores only the biome source. Ike's terrain
 * is the same with its own rock and regolith.
 */
package com.ralvetix.dim.moon;

import com.selnera.blocks.ModBlocks;
import com.ralvetix.blocks.TerrainBlocksSpace;
import com.ralvetix.dim.BiomeGenBaseCelestial;
import com.ralvetix.dim.ChunkProviderCelestial;
import com.ralvetix.dim.mapgen.MapGenCrater;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;

public class ChunkProviderMoon extends ChunkProviderCelestial {

    public static final MapCodec<ChunkProviderMoon> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
            BiomeSource.CODEC.fieldOf("biome_source").forGetter(ChunkGenerator::getBiomeSource)
    ).apply(i, i.stable(ChunkProviderMoon::new)));

    private final Block rock;
    private final Block regolith;

    public ChunkProviderMoon(BiomeSource biomeSource) {
        this(biomeSource, TerrainBlocksSpace.MOON_ROCK.get(), ModBlocks.MOON_TURF.get(), MunBiome.INSTANCE);
    }

    /** biome is taken here so it is made (and stands for the dimension's data biome) once the blocks exist. */
    protected ChunkProviderMoon(BiomeSource biomeSource, Block rock, Block regolith, BiomeGenBaseCelestial biome) {
        super(biomeSource);
        this.rock = rock;
        this.regolith = regolith;
        this.stoneBlock = rock;
    }

    @Override
    protected MapCodec<? extends ChunkGenerator> codec() {
        return CODEC;
    }

    @Override
    public BlockState[] getChunkPrimer(int x, int z) {
        BlockState[] buffer = super.getChunkPrimer(x, z);

        MapGenCrater smallCrater = new MapGenCrater(6);
        MapGenCrater largeCrater = new MapGenCrater(64);
        smallCrater.setSize(8, 32);
        largeCrater.setSize(96, 128);
        smallCrater.regolith = largeCrater.regolith = regolith;
        smallCrater.rock = largeCrater.rock = rock;

        smallCrater.generate(this, x, z, buffer);
        largeCrater.generate(this, x, z, buffer);
        return buffer;
    }

    /** The Mun's one biome, number 144: moon turf over moon rock. */
    private static final class MunBiome extends BiomeGenBaseCelestial {
        static final MunBiome INSTANCE = new MunBiome();

        private MunBiome() {
            super("mun", 144);
            this.setBiomeName("Mun");
            this.topBlock = ModBlocks.MOON_TURF.get();
            this.fillerBlock = ModBlocks.MOON_TURF.get();
        }
    }
}
