/*
 * Describes the Moho dimension: its stone block, Moho stone, the same block ChunkProviderMoho builds
 * its terrain from, and a static factory for its biome layers, the Dres and Minmus chain over the
 * lava sea and plateau biomes.
 */
package com.ralvetix.dim.moho;

import com.ralvetix.blocks.ModBlocksSpace;
import com.ralvetix.dim.BiomeGenBaseCelestial;
import com.ralvetix.dim.GenLayerBorder;
import com.ralvetix.dim.GenLayerCelestialBiomes;
import com.ralvetix.dim.GenLayerDiversify;
import com.ralvetix.dim.SpaceDimensions;
import com.ralvetix.dim.WorldChunkManagerCelestial;
import com.ralvetix.dim.WorldProviderCelestial;
import com.ralvetix.dim.legacy.layer.GenLayer;
import com.ralvetix.dim.legacy.layer.GenLayerFuzzyZoom;
import com.ralvetix.dim.legacy.layer.GenLayerSmooth;
import com.ralvetix.dim.legacy.layer.GenLayerVoronoiZoom;
import com.ralvetix.dim.legacy.layer.GenLayerZoom;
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
     * Creates the BiomeGenLayers for this world: the two biomes at random, zoomed and diversified,
     * bordered and smoothed, then a Voronoi zoom; each layer has a fixed salt.
     */
    public static WorldChunkManagerCelestial.BiomeGenLayers createBiomeGenerators(long seed) {
        BiomeGenBaseCelestial plateau = BiomeGenBaseMoho.mohoPlateau;
        BiomeGenBaseCelestial sea = BiomeGenBaseMoho.mohoLavaSea;

        // The plateau takes the canyon's place in the Dres chain: it grows at the first border.
        GenLayer biomes = new GenLayerCelestialBiomes(seed, plateau, sea);
        biomes = new GenLayerFuzzyZoom(2000L, biomes);
        biomes = new GenLayerZoom(2001L, biomes);
        biomes = new GenLayerDiversify(1000L, biomes, 2, plateau, sea);
        biomes = new GenLayerZoom(1000L, biomes);
        biomes = new GenLayerDiversify(1001L, biomes, 2, plateau, sea);
        biomes = new GenLayerZoom(1001L, biomes);
        biomes = new GenLayerBorder(3000L, biomes, plateau, sea, plateau);
        biomes = new GenLayerZoom(1003L, biomes);
        biomes = new GenLayerSmooth(700L, biomes);
        biomes = new GenLayerBorder(200L, biomes, sea, plateau, sea);
        biomes = new GenLayerZoom(1006L, biomes);
        GenLayer voronoi = new GenLayerVoronoiZoom(10L, biomes);
        return new WorldChunkManagerCelestial.BiomeGenLayers(biomes, voronoi, seed);
    }
}
