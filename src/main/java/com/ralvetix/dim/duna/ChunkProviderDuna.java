/*
 * Generates Duna terrain. The parent builds each chunk's buffer with Duna rock as stone. A seeded
 * plateau generator reshapes any chunk containing hills before the surface is laid. Priming then
 * adds up to two cave passes, chosen by which biomes the chunk holds, and finally oil pockets set
 * into the rock. onSeed must run before shapeBeforeSurface, because plateau stays null until then.
 */
package com.ralvetix.dim.duna;

import com.selnera.lib.Library;
import com.ralvetix.blocks.ModBlocksSpace;
import com.ralvetix.blocks.TerrainBlocksSpace;
import com.ralvetix.blocks.ore.CelestialOre;
import com.ralvetix.data.SpaceData;
import com.ralvetix.dim.BiomeGenBaseCelestial;
import com.ralvetix.dim.ChunkProviderCelestial;
import com.ralvetix.dim.SolarSystem;
import com.ralvetix.dim.duna.biome.BiomeGenBaseDuna;
import com.ralvetix.dim.mapgen.ExperimentalCaveGenerator;
import com.ralvetix.dim.mapgen.MapGenPlateau;
import com.ralvetix.world.gen.terrain.MapGenBubble;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;

public class ChunkProviderDuna extends ChunkProviderCelestial {

    public static final MapCodec<ChunkProviderDuna> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
            BiomeSource.CODEC.fieldOf("biome_source").forGetter(ChunkGenerator::getBiomeSource)
    ).apply(i, i.stable(ChunkProviderDuna::new)));

    private final Block dunaRock = TerrainBlocksSpace.DUNA_ROCK.get();
    private final Block dunaCobble = ModBlocksSpace.DUNA_COBBLE.get();
    private final Block dunaSands = ModBlocksSpace.DUNA_SANDS.get();
    /**
     * Looked up by id at construction; orElseThrow makes generator creation fail if that id is not
     * registered.
     */
    private final Block basalt = BuiltInRegistries.BLOCK.getOptional(Library.id("basalt")).orElseThrow();
    /**
     * Created only in onSeed and reassigned each time a seed arrives.
     */
    private MapGenPlateau plateau;

    public ChunkProviderDuna(BiomeSource biomeSource) {
        super(biomeSource);
        this.stoneBlock = dunaRock;
    }

    @Override
    protected void onSeed(long seed) {
        // A new plateau generator is built from each supplied seed and configured to act only on
        // the hills biome.
        plateau = new MapGenPlateau(seed);
        plateau.surfrock = dunaSands;
        plateau.stoneBlock = dunaRock;
        plateau.fillblock = dunaSands;
        plateau.applyToBiome = BiomeGenBaseDuna.dunaHills;
    }

    @Override
    protected MapCodec<? extends ChunkGenerator> codec() {
        return CODEC;
    }

    @Override
    protected void shapeBeforeSurface(int x, int z, BlockState[] buffer, BiomeGenBaseCelestial[] biomes) {
        // One hills column anywhere in the chunk triggers a single generate call for the whole
        // chunk; the break stops it from running once per matching column.
        for(BiomeGenBaseCelestial biome : biomes)
        {
            if(biome == BiomeGenBaseDuna.dunaHills)
            {
                plateau.generate(this, x, z, buffer);
                break;
            }
        }
    }

    @Override
    public BlockState[] getChunkPrimer(int x, int z) {
        BlockState[] buffer = super.getChunkPrimer(x, z);

        boolean shouldGenBasalt = false;
        boolean shouldGenMoon = false;
        // Gets the biomes for the chunk's 16 by 16 columns, starting at block corner x*16, z*16.
        BiomeGenBaseCelestial[] biomeGenBases = loadBlockGeneratorData(x*16, z*16, 16, 16);

        // Any lowlands column sets the basalt flag and any other column sets the moon flag. The
        // loop stops once both flags are set, so a chunk on a biome border gets both passes.
        for(BiomeGenBaseCelestial biome : biomeGenBases)
        {
            if(biome == BiomeGenBaseDuna.dunaLowlands)
            {
                shouldGenBasalt = true;
            } else {
                shouldGenMoon = true;
            }
            if(shouldGenBasalt && shouldGenMoon)
            {
                break;
            }
        }

        if(shouldGenBasalt)
        {
            // The lowlands pass uses basalt as its lava block and cobble as stone, and is limited
            // to lowlands columns.
            ExperimentalCaveGenerator caveGenLowlands = new ExperimentalCaveGenerator(2.0F, 40, 3.0F);
            caveGenLowlands.lavaBlock = basalt;
            caveGenLowlands.stoneBlock = dunaCobble;
            caveGenLowlands.onlyBiome = BiomeGenBaseDuna.dunaLowlands;
            caveGenLowlands.generate(this, x, z, buffer);
        }
        if(shouldGenMoon)
        {
            // The second pass uses sands as its lava block and ignores lowlands, so the two passes
            // are set up for complementary biome sets.
            ExperimentalCaveGenerator caveGenMoon = new ExperimentalCaveGenerator(2.0F, 12, 0.12F);
            caveGenMoon.lavaBlock = dunaSands;
            caveGenMoon.stoneBlock = dunaRock;
            caveGenMoon.smallCaveSize = .1F;
            caveGenMoon.ignoreBiome = BiomeGenBaseDuna.dunaLowlands;
            caveGenMoon.generate(this, x, z, buffer);
        }

        // Oil runs on every chunk whatever its biome. Its spawn value comes from config, it
        // replaces only dunaRock, and its size ranges from 8 to 16.
        MapGenBubble oilGen = new MapGenBubble(SpaceData.DUNA_OIL_SPAWN.get());
        oilGen.block = CelestialOre.OIL.state(SolarSystem.Body.DUNA);
        oilGen.replace = dunaRock;
        oilGen.setSize(8, 16);
        oilGen.generate(this, x, z, buffer);

        return buffer;
    }
}
