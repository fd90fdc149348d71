/*
 * Laythe's two biomes: the open ocean, Laythe silt on its floor and grass on the few islands that
 * break the surface (ralvetix:laythe_ocean, number 152), and the polar seas, where the silt is
 * capped with snow and the spires are of ice (ralvetix:laythe_polar, 153). They are made when the
 * Laythe layers are first built.
 */
package com.ralvetix.dim.laythe.biome;

import com.ralvetix.blocks.TerrainBlocksSpace;
import com.ralvetix.dim.BiomeGenBaseCelestial;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class BiomeGenBaseLaythe extends BiomeGenBaseCelestial {

    public static final BiomeGenBaseLaythe laytheOcean = new BiomeGenBaseLaythe("laythe_ocean", 152, "Laythe Ocean", new Height(-0.5F, 0.3F), Blocks.GRASS_BLOCK);
    public static final BiomeGenBaseLaythe laythePolar = new BiomeGenBaseLaythe("laythe_polar", 153, "Laythe Polar", new Height(-0.2F, 0.15F), Blocks.SNOW_BLOCK);

    private BiomeGenBaseLaythe(String name, int id, String biomeName, Height height, Block top) {
        super(name, id);
        this.setBiomeName(biomeName);
        this.setHeight(height);
        this.topBlock = top;
        this.fillerBlock = TerrainBlocksSpace.LAYTHE_SILT.get();
    }
}
