/*
 * Sets up the Tekto Forest biome under key tekto_forest and number 89, with height values 0.425
 * and 0.3 and rubber grass over a rubber silt filler.
 */
package com.ralvetix.dim.tekto.biome;

import com.ralvetix.blocks.FloraBlocksSpace;
import com.ralvetix.blocks.TerrainBlocksSpace;
import com.ralvetix.dim.BiomeGenBaseCelestial;

public class BiomeGenForest extends BiomeGenBaseTekto {

	BiomeGenForest() {
		super("tekto_forest", 89);
		this.setBiomeName("Tekto Forest");
		this.setHeight(new BiomeGenBaseCelestial.Height(0.425F, 0.3F));
		this.topBlock = FloraBlocksSpace.RUBBER_GRASS.get();
		this.fillerBlock = TerrainBlocksSpace.RUBBER_SILT.get();
	}
}
