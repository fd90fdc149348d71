/*
 * Generates Minmus terrain chunk by chunk. The parent builds a base block array using Minmus stone
 * and smooth blocks, and getChunkPrimer then runs caves, small craters, large craters and brine
 * pockets over that same array. Each pass sees the blocks left by the earlier ones. The codec
 * stores only the biome source, so the block fields set in the constructor are rebuilt on load
 * instead of being saved.
 */
package com.ralvetix.dim.minmus;

import com.ralvetix.blocks.ModBlocksSpace;
import com.ralvetix.blocks.ore.CelestialOre;
import com.ralvetix.data.SpaceData;
import com.ralvetix.dim.ChunkProviderCelestial;
import com.ralvetix.dim.SolarSystem;
import com.ralvetix.dim.mapgen.MapGenCrater;
import com.ralvetix.dim.mapgen.MapGenVanillaCaves;
import com.ralvetix.world.gen.terrain.MapGenBubble;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;

public class ChunkProviderMinmus extends ChunkProviderCelestial {
    /**
     * Decodes a generator from a single "biome_source" field and encodes it back through
     * getBiomeSource.
     */
    public static final MapCodec<ChunkProviderMinmus> CODEC = RecordCodecBuilder.mapCodec((i) ->
            i.group(BiomeSource.CODEC.fieldOf("biome_source")
                            .forGetter(ChunkGenerator::getBiomeSource))
                    .apply(i, i.stable(ChunkProviderMinmus::new)));

    private final Block minmusStone = ModBlocksSpace.MINMUS_STONE.get();
    private final Block minmusSmooth = ModBlocksSpace.MINMUS_SMOOTH.get();
    private final Block minmusRegolith = ModBlocksSpace.MINMUS_REGOLITH.get();

    public ChunkProviderMinmus(BiomeSource biomeSource) {
        super(biomeSource);

        // The parent uses these fields when filling the base array in getChunkPrimer, so they must
        // be set before the first chunk is requested.
        this.stoneBlock = minmusStone;
        this.seaBlock = minmusSmooth;
        this.seaLevel = 63;
    }

    @Override
    protected MapCodec<? extends ChunkGenerator> codec() { return CODEC; }

    @Override
    public BlockState[] getChunkPrimer(int x, int z) {
        BlockState[] buffer = super.getChunkPrimer(x, z);

        // The generators are built anew on every call, so no state carries over between chunks
        // apart from what each generate call derives itself.
        MapGenVanillaCaves caveGenerator = new MapGenVanillaCaves(minmusStone).withLava(minmusSmooth);
        MapGenCrater smallCrater = new MapGenCrater(5);
        MapGenCrater largeCrater = new MapGenCrater(96);
        smallCrater.setSize(6, 24);
        largeCrater.setSize(64, 128);
        // Both crater sizes share one block pair, so the small and large craters differ only in
        // their constructor argument and size range.
        smallCrater.regolith = largeCrater.regolith = minmusRegolith;
        smallCrater.rock = largeCrater.rock = minmusStone;

        MapGenBubble brine = new MapGenBubble(SpaceData.MINMUS_BRINE_SPAWN.get());
        brine.block = CelestialOre.BRINE.state(SolarSystem.Body.MINMUS);
        brine.replace = minmusStone;
        // Brine replaces only Minmus stone, so it cannot overwrite the regolith or smooth blocks
        // placed by the earlier passes.
        brine.setSize(8, 16);

        caveGenerator.generate(this, x, z, buffer);
        smallCrater.generate(this, x, z, buffer);
        largeCrater.generate(this, x, z, buffer);
        brine.generate(this, x, z, buffer);

        return buffer;
    }
}
