/*
 * Describes the Tekto dimension: its stone block, basalt, the same block ChunkProviderTekto builds
 * its terrain from, and the biome layers that lay out its forests, hills, plains, vinyl sands and
 * the tetrachloride rivers between hills and plains.
 */
package com.ralvetix.dim.tekto;

import com.selnera.lib.Library;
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
import com.ralvetix.dim.tekto.biome.BiomeGenBaseTekto;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.state.BlockState;

public class WorldProviderTekto extends WorldProviderCelestial {

	public WorldProviderTekto() {
		super(SpaceDimensions.TEKTO);
	}

	@Override
	public BlockState getStone() {
		return BuiltInRegistries.BLOCK.getOptional(Library.id("basalt")).orElseThrow().defaultBlockState();
	}

	/**
	 * A random map of the four land biomes, zoomed and mixed again like the other bodies' layers;
	 * then plains cells touching hills become river, so rivers run along the foot of the hills.
	 */
	public static WorldChunkManagerCelestial.BiomeGenLayers createBiomeGenerators(long seed) {
		BiomeGenBaseCelestial forest = BiomeGenBaseTekto.forest;
		BiomeGenBaseCelestial hills = BiomeGenBaseTekto.halogenHills;
		BiomeGenBaseCelestial plains = BiomeGenBaseTekto.polyvinylPlains;
		BiomeGenBaseCelestial sands = BiomeGenBaseTekto.vinylsands;

		GenLayer biomes = new GenLayerCelestialBiomes(seed, forest, hills, plains, sands);
		biomes = new GenLayerFuzzyZoom(2000L, biomes);
		biomes = new GenLayerZoom(2001L, biomes);
		biomes = new GenLayerDiversify(1000L, biomes, 2, forest, hills, plains, sands);
		biomes = new GenLayerZoom(1000L, biomes);
		biomes = new GenLayerDiversify(1001L, biomes, 2, forest, hills, plains, sands);
		biomes = new GenLayerZoom(1001L, biomes);
		biomes = new GenLayerZoom(1003L, biomes);
		biomes = new GenLayerSmooth(700L, biomes);
		biomes = new GenLayerBorder(200L, biomes, hills, plains, BiomeGenBaseTekto.river);
		biomes = new GenLayerZoom(1006L, biomes);
		GenLayer detail = new GenLayerVoronoiZoom(10L, biomes);
		return new WorldChunkManagerCelestial.BiomeGenLayers(biomes, detail, seed);
	}
}
