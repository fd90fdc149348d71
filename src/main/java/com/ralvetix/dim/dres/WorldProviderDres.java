/*
 * Describes the Dres dimension to the celestial framework: its stone block, the acid tied to its
 * bedrock, and a static factory for biome layers. The layer chain starts from a two-biome map
 * seeded by the world seed. It alternates zooms with diversify steps, then adds borders and
 * smoothing. Both the final layer and a Voronoi-zoomed copy of it go to the chunk manager.
 */
package com.ralvetix.dim.dres;

import com.selnera.inventory.fluid.FluidStackNTM;
import com.selnera.inventory.fluid.NTMFluids;
import com.ralvetix.blocks.ModBlocksSpace;
import com.ralvetix.dim.BiomeGenBaseCelestial;
import com.ralvetix.dim.GenLayerBorder;
import com.ralvetix.dim.GenLayerCelestialBiomes;
import com.ralvetix.dim.GenLayerDiversify;
import com.ralvetix.dim.SpaceDimensions;
import com.ralvetix.dim.WorldChunkManagerCelestial;
import com.ralvetix.dim.WorldProviderCelestial;
import com.ralvetix.dim.dres.biome.BiomeGenBaseDres;
import com.ralvetix.dim.legacy.layer.GenLayer;
import com.ralvetix.dim.legacy.layer.GenLayerFuzzyZoom;
import com.ralvetix.dim.legacy.layer.GenLayerSmooth;
import com.ralvetix.dim.legacy.layer.GenLayerVoronoiZoom;
import com.ralvetix.dim.legacy.layer.GenLayerZoom;

import net.minecraft.world.level.block.state.BlockState;

public class WorldProviderDres extends WorldProviderCelestial {

    public WorldProviderDres() {
        super(SpaceDimensions.DRES);
    }

    @Override
    public BlockState getStone() {
        // This is the same block ChunkProviderDres uses as its stone.
        return ModBlocksSpace.DRES_ROCK.get().defaultBlockState();
    }

    @Override
    public FluidStackNTM getBedrockAcid() {
        // Builds a new stack of 500 units of nitric acid on every call.
        return new FluidStackNTM(NTMFluids.NITRIC_ACID, 500L);
    }

    /**
     * Creates the BiomeGenLayers for this world
     */
    public static WorldChunkManagerCelestial.BiomeGenLayers createBiomeGenerators(long seed) {
        return createBiomeGenerators(seed, BiomeGenBaseDres.dresCanyon, BiomeGenBaseDres.dresPlains);
    }

    /**
     * The same layers over any two biomes, the first in the canyon's place and the second in the
     * plains'; Duna and Moho are built this way too.
     */
    public static WorldChunkManagerCelestial.BiomeGenLayers createBiomeGenerators(long seed,
            BiomeGenBaseCelestial canyon, BiomeGenBaseCelestial plains) {

        // The long constants seed each layer; 1000L and 1001L each appear twice, once on a
        // diversify step and once on a later zoom.
        GenLayer biomes = new GenLayerCelestialBiomes(seed, canyon, plains);
        biomes = new GenLayerFuzzyZoom(2000L, biomes);
        biomes = new GenLayerZoom(2001L, biomes);
        biomes = new GenLayerDiversify(1000L, biomes, 2, canyon, plains);

        biomes = new GenLayerZoom(1000L, biomes);
        biomes = new GenLayerDiversify(1001L, biomes, 2, canyon, plains);

        biomes = new GenLayerZoom(1001L, biomes);
        // This border takes canyon, plains, canyon, and the later border reverses it to plains,
        // canyon, plains.
        biomes = new GenLayerBorder(3000L, biomes, canyon, plains, canyon);
        biomes = new GenLayerZoom(1003L, biomes);
        biomes = new GenLayerSmooth(700L, biomes);
        biomes = new GenLayerBorder(200L, biomes, plains, canyon, plains);

        biomes = new GenLayerZoom(1006L, biomes);
        // The chunk manager receives both the pre-Voronoi layer biomes and the Voronoi layer detail,
        // together with the seed.
        GenLayer detail = new GenLayerVoronoiZoom(10L, biomes);
        return new WorldChunkManagerCelestial.BiomeGenLayers(biomes, detail, seed);
    }
}
