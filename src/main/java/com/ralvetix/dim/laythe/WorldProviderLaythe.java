/*
 * Describes the Laythe dimension: its stone block, plain stone, the same block ChunkProviderLaythe
 * builds its terrain from and WorldGeneratorLaythe sets its ores into, and the biome layers that
 * lay out its open and polar seas.
 */
package com.ralvetix.dim.laythe;

import com.ralvetix.dim.BiomeGenBaseCelestial;
import com.ralvetix.dim.GenLayerBorder;
import com.ralvetix.dim.GenLayerCelestialBiomes;
import com.ralvetix.dim.GenLayerDiversify;
import com.ralvetix.dim.SpaceDimensions;
import com.ralvetix.dim.WorldChunkManagerCelestial;
import com.ralvetix.dim.WorldProviderCelestial;
import com.ralvetix.dim.laythe.biome.BiomeGenBaseLaythe;
import com.ralvetix.dim.legacy.layer.GenLayer;
import com.ralvetix.dim.legacy.layer.GenLayerFuzzyZoom;
import com.ralvetix.dim.legacy.layer.GenLayerSmooth;
import com.ralvetix.dim.legacy.layer.GenLayerVoronoiZoom;
import com.ralvetix.dim.legacy.layer.GenLayerZoom;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class WorldProviderLaythe extends WorldProviderCelestial {

    public WorldProviderLaythe() {
        super(SpaceDimensions.LAYTHE);
    }

    @Override
    public BlockState getStone() {
        return Blocks.STONE.defaultBlockState();
    }

    /**
     * The layers of Laythe's two biomes, built like those of Dres and Minmus: a random map of ocean
     * and polar sea, zoomed and mixed again, their edges grown and shrunk back, and a Voronoi zoom
     * on top.
     */
    public static WorldChunkManagerCelestial.BiomeGenLayers createBiomeGenerators(long seed) {
        BiomeGenBaseCelestial ocean = BiomeGenBaseLaythe.laytheOcean;
        BiomeGenBaseCelestial polar = BiomeGenBaseLaythe.laythePolar;

        GenLayer biomes = new GenLayerCelestialBiomes(seed, ocean, polar);
        biomes = new GenLayerFuzzyZoom(2000L, biomes);
        biomes = new GenLayerZoom(2001L, biomes);
        biomes = new GenLayerDiversify(1000L, biomes, 2, ocean, polar);
        biomes = new GenLayerZoom(1000L, biomes);
        biomes = new GenLayerDiversify(1001L, biomes, 2, ocean, polar);
        biomes = new GenLayerZoom(1001L, biomes);
        biomes = new GenLayerBorder(3000L, biomes, ocean, polar, ocean);
        biomes = new GenLayerZoom(1003L, biomes);
        biomes = new GenLayerSmooth(700L, biomes);
        biomes = new GenLayerZoom(1006L, biomes);
        GenLayer detail = new GenLayerVoronoiZoom(10L, biomes);
        return new WorldChunkManagerCelestial.BiomeGenLayers(biomes, detail, seed);
    }
}
