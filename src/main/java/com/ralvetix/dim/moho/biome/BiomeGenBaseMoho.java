/*
 * Moho's two biomes: the lava sea (ralvetix:moho_lava_sea, number 142), a low floor of bare moho
 * stone under the lava, and the plateau (ralvetix:moho_plateau, 143), moho regolith over moho stone
 * above it. They are made when Moho's generator or layers first need them.
 */
package com.ralvetix.dim.moho.biome;

import com.ralvetix.blocks.ModBlocksSpace;
import com.ralvetix.dim.BiomeGenBaseCelestial;

public class BiomeGenBaseMoho extends BiomeGenBaseCelestial {

    public static final BiomeGenBaseMoho mohoLavaSea = new BiomeGenBaseMoho("moho_lava_sea", 142, "Moho Lava Sea", new Height(-0.5F, 0.05F));
    public static final BiomeGenBaseMoho mohoPlateau = new BiomeGenBaseMoho("moho_plateau", 143, "Moho Plateau", new Height(0.3F, 0.1F));

    static {
        mohoPlateau.topBlock = ModBlocksSpace.MOHO_REGOLITH.get();
        mohoPlateau.fillerBlock = ModBlocksSpace.MOHO_REGOLITH.get();
    }

    private BiomeGenBaseMoho(String name, int id, String biomeName, Height height) {
        super(name, id);
        this.setBiomeName(biomeName);
        this.setHeight(height);
    }
}
