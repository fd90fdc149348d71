/*
 * The world as terrain passes see it while a chunk's block buffer is being built: the world seed,
 * the biome of a column, and the body's stone, sea block and sea level. ChunkProviderCelestial is
 * one, and hands itself to the map-gen passes and the biomes' surface pass.
 */
package com.ralvetix.dim.legacy;

import com.ralvetix.dim.BiomeGenBaseCelestial;

import net.minecraft.world.level.block.Block;

import org.jspecify.annotations.Nullable;

public interface LegacyWorld {

    long getSeed();

    /** The biome of the column at block coordinates x, z. */
    BiomeGenBaseCelestial getBiomeGenForCoords(int x, int z);

    /** The block the terrain is made of. */
    Block getStoneBlock();

    /** The block that fills the terrain's hollows up to the sea level, or null when the body has no sea. */
    @Nullable Block getSeaBlock();

    int getSeaLevel();
}
