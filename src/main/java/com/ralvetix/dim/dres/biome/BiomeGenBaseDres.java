/*
 * Dres's two biomes, bare dres rock both: deep, rough canyons (ralvetix:dres_canyon, number 140)
 * and flat plains (ralvetix:dres_plains, 141). They are made when the Dres layers are first built.
 */
package com.ralvetix.dim.dres.biome;

import com.ralvetix.dim.BiomeGenBaseCelestial;

public class BiomeGenBaseDres extends BiomeGenBaseCelestial {

    public static final BiomeGenBaseDres dresCanyon = new BiomeGenBaseDres("dres_canyon", 140, "Dres Canyon", new Height(-0.3F, 0.4F));
    public static final BiomeGenBaseDres dresPlains = new BiomeGenBaseDres("dres_plains", 141, "Dres Plains", new Height(0.1F, 0.05F));

    private BiomeGenBaseDres(String name, int id, String biomeName, Height height) {
        super(name, id);
        this.setBiomeName(biomeName);
        this.setHeight(height);
    }
}
