/*
 * The base of Minmus's biomes and the two the Minmus layers place: the hills as the canyon biome,
 * the smooth basins (the flats) as the plains. Both are made when the layers are first built.
 */
package com.ralvetix.dim.minmus.biome;

import com.ralvetix.dim.BiomeGenBaseCelestial;

public class BiomeGenBaseMinmus extends BiomeGenBaseCelestial {

    public static final BiomeGenBaseMinmus minmusCanyon = new BiomeGenMinmusHills();
    public static final BiomeGenBaseMinmus minmusPlains = new BiomeGenMinmusBasin();

    protected BiomeGenBaseMinmus(String name, int id) {
        super(name, id);
    }
}
