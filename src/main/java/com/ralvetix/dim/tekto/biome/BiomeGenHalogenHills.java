/*
 * Sets up Halogen Hills under key tekto_halogen_hills and number 91, with the highest height
 * values of these biomes, 0.525 and 0.4, and rubber silt for both surface layers.
 */
package com.ralvetix.dim.tekto.biome;

import com.ralvetix.blocks.TerrainBlocksSpace;
import com.ralvetix.dim.BiomeGenBaseCelestial;

public class BiomeGenHalogenHills extends BiomeGenBaseTekto {

	BiomeGenHalogenHills() {
		super("tekto_halogen_hills", 91);
		this.setBiomeName("Halogen Hills");
		this.setHeight(new BiomeGenBaseCelestial.Height(0.525F, 0.4F));
		this.topBlock = TerrainBlocksSpace.RUBBER_SILT.get();
		this.fillerBlock = TerrainBlocksSpace.RUBBER_SILT.get();
	}
}
