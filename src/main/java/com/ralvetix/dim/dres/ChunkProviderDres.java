/*
 * Builds Dres terrain. The parent fills a chunk's block buffer using dres rock as its stone. Each
 * priming pass then carves vanilla-style caves, then small craters, then large craters into that
 * same buffer before returning it. The codec stores only the biome source, so a generator rebuilt
 * from saved data goes through the same constructor.
 */
package com.ralvetix.dim.dres;

import com.ralvetix.blocks.ModBlocksSpace;
import com.ralvetix.dim.ChunkProviderCelestial;
import com.ralvetix.dim.mapgen.MapGenCrater;
import com.ralvetix.dim.mapgen.MapGenVanillaCaves;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;

public class ChunkProviderDres extends ChunkProviderCelestial {

    public static final MapCodec<ChunkProviderDres> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
            BiomeSource.CODEC.fieldOf("biome_source").forGetter(ChunkGenerator::getBiomeSource)
    ).apply(i, i.stable(ChunkProviderDres::new)));

    /**
     * Read from the registry holder once per generator instance and reused as the stone, cave and
     * crater material.
     */
    private final Block dresRock = ModBlocksSpace.DRES_ROCK.get();

    public ChunkProviderDres(BiomeSource biomeSource) {
        super(biomeSource);
        this.stoneBlock = dresRock;
    }

    @Override
    protected MapCodec<? extends ChunkGenerator> codec() {
        return CODEC;
    }

    @Override
    public BlockState[] getChunkPrimer(int x, int z) {

        // The parent creates and fills this array, and every later carver changes it in place.
        BlockState[] buffer = super.getChunkPrimer(x, z);

        // The carvers are built fresh on each call, so no carver state carries over from one chunk
        // to the next.
        MapGenVanillaCaves caves = new MapGenVanillaCaves(dresRock);
        MapGenCrater craterSmall = new MapGenCrater(6);
        MapGenCrater craterLarge = new MapGenCrater(64);

        craterSmall.setSize(8, 32);
        craterLarge.setSize(96, 128);

        craterSmall.regolith = dresRock;
        craterSmall.rock = dresRock;
        craterLarge.regolith = dresRock;
        craterLarge.rock = dresRock;

        // Caves run first and craters after, so each pass sees the blocks the previous pass left.
        caves.generate(this, x, z, buffer);
        craterSmall.generate(this, x, z, buffer);
        craterLarge.generate(this, x, z, buffer);

        return buffer;
    }
}
