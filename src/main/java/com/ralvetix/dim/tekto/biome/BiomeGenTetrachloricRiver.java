/*
 * Sets up the Tetrachloride River biome under number 90, with the lowest height values of these
 * biomes, -0.7 and 0, and replaces surface generation with the Tekto terrain pass.
 */
package com.ralvetix.dim.tekto.biome;

import com.ralvetix.blocks.ModBlocksSpace;
import com.ralvetix.blocks.TerrainBlocksSpace;
import com.ralvetix.dim.BiomeGenBaseCelestial;
import com.ralvetix.dim.legacy.LegacyWorld;

import java.util.Random;

import net.minecraft.world.level.block.state.BlockState;

public class BiomeGenTetrachloricRiver extends BiomeGenBaseTekto {

	BiomeGenTetrachloricRiver() {
		super("tekto_tetrachloride_river", 90);
		this.setBiomeName("Tetrachloride River");
		this.setHeight(new BiomeGenBaseCelestial.Height(-0.7F, 0.0F));

	}

	@Override
	public void genTerrainBlocks(LegacyWorld world, Random rand, BlockState[] blocks, int x, int z, double noise) {
		// No topBlock or fillerBlock is set in this class; the surface comes from genTektoTerrain,
		// which is given duna rock twice and duna sands.
		this.genTektoTerrain(world, rand, blocks, x, z, noise, TerrainBlocksSpace.DUNA_ROCK.get(), TerrainBlocksSpace.DUNA_ROCK.get(), ModBlocksSpace.DUNA_SANDS.get());
	}
}
