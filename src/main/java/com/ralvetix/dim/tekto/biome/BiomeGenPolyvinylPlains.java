/*
 * Sets up Polyvinyl Plains under key tekto_polyvinyl_plains and number 92, with height values
 * 0.125 and 0.05, the smallest positive pair here, and rubber grass over rubber silt.
 */
package com.ralvetix.dim.tekto.biome;

import com.ralvetix.blocks.FloraBlocksSpace;
import com.ralvetix.blocks.TerrainBlocksSpace;
import com.ralvetix.dim.BiomeGenBaseCelestial;

public class BiomeGenPolyvinylPlains extends BiomeGenBaseTekto {

	BiomeGenPolyvinylPlains() {
		super("tekto_polyvinyl_plains", 92);
		this.setBiomeName("Polyvinyl Plains");
		this.setHeight(new BiomeGenBaseCelestial.Height(0.125F, 0.05F));
		this.topBlock = FloraBlocksSpace.RUBBER_GRASS.get();
		this.fillerBlock = TerrainBlocksSpace.RUBBER_SILT.get();
	}
}
