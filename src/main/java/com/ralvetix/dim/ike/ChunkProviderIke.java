/*
 * Builds Ike terrain: ike stone under a skin of ike regolith, then small and large craters lined
 * with regolith over stone. Ike has no biome layers: its dimension names the one data biome
 * ralvetix:ike, which stands for the single biome below. The codec stores only the biome source.
 */
package com.ralvetix.dim.ike;

import com.ralvetix.blocks.ModBlocksSpace;
import com.ralvetix.blocks.TerrainBlocksSpace;
import com.ralvetix.dim.BiomeGenBaseCelestial;
import com.ralvetix.dim.ChunkProviderCelestial;
import com.ralvetix.dim.mapgen.MapGenCrater;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.Function;

import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;

public class ChunkProviderIke extends ChunkProviderCelestial {

    public static final MapCodec<ChunkProviderIke> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
            BiomeSource.CODEC.fieldOf("biome_source").forGetter(ChunkGenerator::getBiomeSource)
    ).apply(i, i.stable((Function<BiomeSource, ChunkProviderIke>) ChunkProviderIke::new)));

    private final Block ikeStone = ModBlocksSpace.IKE_STONE.get();
    private final Block ikeRegolith = TerrainBlocksSpace.IKE_REGOLITH.get();
    /** Read here so the biome is made (and stands for ralvetix:ike) once the blocks exist. */
    private final BiomeGenBaseCelestial biome = IkeBiome.INSTANCE;

    public ChunkProviderIke(BiomeSource biomeSource) {
        super(biomeSource);
        this.stoneBlock = ikeStone;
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
        smallCrater.regolith = largeCrater.regolith = ikeRegolith;
        smallCrater.rock = largeCrater.rock = ikeStone;

        smallCrater.generate(this, x, z, buffer);
        largeCrater.generate(this, x, z, buffer);
        return buffer;
    }

    /** Ike's one biome, number 145: ike regolith over ike stone. */
    private static final class IkeBiome extends BiomeGenBaseCelestial {
        static final IkeBiome INSTANCE = new IkeBiome();

        private IkeBiome() {
            super("ike", 145);
            this.setBiomeName("Ike");
            this.topBlock = TerrainBlocksSpace.IKE_REGOLITH.get();
            this.fillerBlock = TerrainBlocksSpace.IKE_REGOLITH.get();
        }
    }
}
