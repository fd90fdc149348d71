/*
 * Describes the Moho dimension: its stone block, Moho stone, the same block ChunkProviderMoho builds
 * its terrain from, and a static factory for its biome layers, the Dres chain over the
 * lava sea and plateau biomes.
 */
package com.ralvetix.dim.moho;

import com.ralvetix.blocks.ModBlocksSpace;
import com.ralvetix.dim.SpaceDimensions;
import com.ralvetix.dim.WorldChunkManagerCelestial;
import com.ralvetix.dim.WorldProviderCelestial;
import com.ralvetix.dim.dres.WorldProviderDres;
import com.ralvetix.dim.moho.biome.BiomeGenBaseMoho;

import net.minecraft.world.level.block.state.BlockState;

public class WorldProviderMoho extends WorldProviderCelestial {

    public WorldProviderMoho() {
        super(SpaceDimensions.MOHO);
    }

    @Override
    public BlockState getStone() {
        return ModBlocksSpace.MOHO_STONE.get().defaultBlockState();
    }

    /**
     * Creates the BiomeGenLayers for this world, built like those of Dres: the plateau in the
     * canyon's place, the lava sea in the plains'.
     */
    public static WorldChunkManagerCelestial.BiomeGenLayers createBiomeGenerators(long seed) {
        return WorldProviderDres.createBiomeGenerators(seed, BiomeGenBaseMoho.mohoPlateau, BiomeGenBaseMoho.mohoLavaSea);
    }
}
