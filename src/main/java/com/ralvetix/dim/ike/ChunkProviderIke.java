/*
 * Builds Ike terrain as the Mun's, from ike stone under a skin of ike regolith. Ike has no biome
 * layers: its dimension names the one data biome ralvetix:ike, which stands for the single biome
 * below. The codec stores only the biome source.
 */
package com.ralvetix.dim.ike;

import com.ralvetix.blocks.ModBlocksSpace;
import com.ralvetix.blocks.TerrainBlocksSpace;
import com.ralvetix.dim.BiomeGenBaseCelestial;
import com.ralvetix.dim.moon.ChunkProviderMoon;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.chunk.ChunkGenerator;

public class ChunkProviderIke extends ChunkProviderMoon {

    public static final MapCodec<ChunkProviderIke> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
            BiomeSource.CODEC.fieldOf("biome_source").forGetter(ChunkGenerator::getBiomeSource)
    ).apply(i, i.stable(ChunkProviderIke::new)));

    public ChunkProviderIke(BiomeSource biomeSource) {
        super(biomeSource, ModBlocksSpace.IKE_STONE.get(), TerrainBlocksSpace.IKE_REGOLITH.get(), IkeBiome.INSTANCE);
    }

    @Override
    protected MapCodec<? extends ChunkGenerator> codec() {
        return CODEC;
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
