/*
 * Duna's two biomes, both Duna sands over Duna rock: the high, rough hills the plateaus are cut
 * into (ralvetix:duna_hills, number 150) and the low, flat lowlands with basalt caves
 * (ralvetix:duna_lowlands, 151). They are made when the Duna layers are first built.
 */
package com.ralvetix.dim.duna.biome;

import com.ralvetix.blocks.ModBlocksSpace;
import com.ralvetix.dim.BiomeGenBaseCelestial;

public class BiomeGenBaseDuna extends BiomeGenBaseCelestial {

    public static final BiomeGenBaseDuna dunaHills = new BiomeGenBaseDuna("duna_hills", 150, "Duna Hills", new Height(0.45F, 0.3F));
    public static final BiomeGenBaseDuna dunaLowlands = new BiomeGenBaseDuna("duna_lowlands", 151, "Duna Lowlands", new Height(-0.3F, 0.05F));

    private BiomeGenBaseDuna(String name, int id, String biomeName, Height height) {
        super(name, id);
        this.setBiomeName(biomeName);
        this.setHeight(height);
        this.topBlock = ModBlocksSpace.DUNA_SANDS.get();
        this.fillerBlock = ModBlocksSpace.DUNA_SANDS.get();
    }
}
