/*
 * Describes the Minmus dimension: its stone block, and the biome layer stack used to place canyon
 * and plains biomes. The chunk generator and ore generator read the stone from here.
 * createBiomeGenerators builds a layer chain where each layer wraps the one before it.
 */
package com.ralvetix.dim.minmus;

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
import com.ralvetix.dim.minmus.biome.BiomeGenBaseMinmus;

import net.minecraft.world.level.block.state.BlockState;

public class WorldProviderMinmus extends WorldProviderCelestial {

	public WorldProviderMinmus() {
		super(SpaceDimensions.MINMUS);
	}

	@Override
	public BlockState getStone() {
		return ModBlocksSpace.MINMUS_STONE.get().defaultBlockState();
	}


	/**
	 * The first layer picks only between the two biomes. The zoom layers refine that grid, with
	 * diversify passes between them mixing the two biomes again. The border passes handle biome
	 * edges, first with canyon in the first and third slots, then with plains, followed by a
	 * smoothing pass. Each layer has a fixed salt, so the same world seed always gives the same
	 * layout.
	 */
	public static WorldChunkManagerCelestial.BiomeGenLayers createBiomeGenerators(long seed)
	{
		BiomeGenBaseCelestial canyon = BiomeGenBaseMinmus.minmusCanyon;
		BiomeGenBaseCelestial plains = BiomeGenBaseMinmus.minmusPlains;

		GenLayer biomes = new GenLayerCelestialBiomes(seed, canyon, plains);
		biomes = new GenLayerFuzzyZoom(2000L, biomes);
		biomes = new GenLayerZoom(2001L, biomes);
		biomes = new GenLayerDiversify(1000L, biomes, 2, canyon, plains);
		biomes = new GenLayerZoom(1000L, biomes);
		biomes = new GenLayerDiversify(1001L, biomes, 2, canyon, plains);
		biomes = new GenLayerZoom(1001L, biomes);
		biomes = new GenLayerBorder(3000L, biomes, canyon, plains, canyon);
		biomes = new GenLayerZoom(1003L, biomes);
		biomes = new GenLayerSmooth(700L, biomes);
		biomes = new GenLayerBorder(200L, biomes, plains, canyon, plains);
		biomes = new GenLayerZoom(1006L, biomes);
		// The Voronoi layer wraps the final zoom, and both are returned so callers can read either
		// the coarser grid or the block-level result.
		GenLayer genLayerVoronoiZoom = new GenLayerVoronoiZoom(10L, biomes);
		return new WorldChunkManagerCelestial.BiomeGenLayers(biomes, genLayerVoronoiZoom, seed);
	}
}
