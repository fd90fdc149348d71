/*
 * Defines the Minmus basins biome with id 123 and a negative height setting, putting smooth Minmus
 * blocks on top of regolith filler.
 */
package com.ralvetix.dim.minmus.biome;

import com.ralvetix.blocks.ModBlocksSpace;
import com.ralvetix.dim.BiomeGenBaseCelestial;

public class BiomeGenMinmusBasin extends BiomeGenBaseMinmus {

    BiomeGenMinmusBasin() {
        super("minmus_basins", 123);
        this.setBiomeName("Minmus Basins");
        this.setHeight(new BiomeGenBaseCelestial.Height(-1.0f, 0.02f));
        this.topBlock = ModBlocksSpace.MINMUS_SMOOTH.get();
        this.fillerBlock = ModBlocksSpace.MINMUS_REGOLITH.get();
    }
    
}
