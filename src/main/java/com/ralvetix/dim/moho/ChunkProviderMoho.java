/*
 * Moho chunk generator. The superclass builds the base terrain with Moho stone and a lava sea, and
 * getChunkPrimer then layers extra features onto that same block buffer in a fixed order. The
 * plateau generator is built once per seed in onSeed and reused. The lava-sea noise, caves,
 * ravines, craters and volcano are rebuilt on every call, and each later pass sees the blocks left
 * by the earlier ones.
 */
package com.ralvetix.dim.moho;

import com.selnera.blocks.ModBlocks;
import com.selnera.lib.Library;
import com.ralvetix.blocks.ModBlocksSpace;
import com.ralvetix.dim.BiomeGenBaseCelestial;
import com.ralvetix.dim.ChunkProviderCelestial;
import com.ralvetix.dim.mapgen.ExperimentalCaveGenerator;
import com.ralvetix.dim.mapgen.MapGenCrater;
import com.ralvetix.dim.mapgen.MapGenPlateau;
import com.ralvetix.dim.mapgen.MapGenVolcano;
import com.ralvetix.dim.mapgen.MapgenRavineButBased;
import com.ralvetix.dim.moho.biome.BiomeGenBaseMoho;
import com.ralvetix.dim.noise.MapGenVNoise;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;

public class ChunkProviderMoho extends ChunkProviderCelestial {

    /**
     * Only the biome source is serialized; everything else is rebuilt by the constructor.
     */
    public static final MapCodec<ChunkProviderMoho> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
            BiomeSource.CODEC.fieldOf("biome_source").forGetter(ChunkGenerator::getBiomeSource)
            ).apply(i, i.stable(ChunkProviderMoho::new)));

    private final Block mohoStone = ModBlocksSpace.MOHO_STONE.get();
    private final Block mohoRegolith = ModBlocksSpace.MOHO_REGOLITH.get();
    /**
     * orElseThrow makes construction fail if no block is registered under this id.
     */
    private final Block basalt = BuiltInRegistries.BLOCK.getOptional(Library.id("basalt")).orElseThrow();

    /**
     * Null until onSeed runs, so onSeed must have been called before any chunk containing the
     * plateau biome is primed.
     */
    private MapGenPlateau plateau;

    public ChunkProviderMoho(BiomeSource biomeSource) {
        super(biomeSource);
        // Field initializers ran right after super returned, so mohoStone is already set here.
        this.stoneBlock = mohoStone;
        this.seaBlock = Blocks.LAVA;
    }

    @Override
    protected void onSeed(long seed) {
        // Lava as the fill block matches the sea block set in the constructor, and Moho regolith
        // and stone form the plateau's surface and rock.
        this.plateau = new MapGenPlateau(seed);
        this.plateau.surfrock = mohoRegolith;
        this.plateau.stoneBlock = mohoStone;
        this.plateau.fillblock = Blocks.LAVA;
        this.plateau.maxPlateauAddition = 6;
        this.plateau.stepHeight = 2;
        this.plateau.noiseScale = 0.03D;
        this.plateau.applyToBiome = BiomeGenBaseMoho.mohoPlateau;
    }

    @Override
    protected MapCodec<? extends ChunkGenerator> codec() {
        return CODEC;
    }
    
    @Override
    public BlockState[] getChunkPrimer(int x, int z) {
        BlockState[] buffer = super.getChunkPrimer(x, z);

        // Check for lava sea and plateau biomes
        boolean containsLavaSea = false;
        boolean containsPlateau = false;
        // Checks the biomes of the chunk's 16 by 16 columns and stops early once both are found,
        // so the two passes below are skipped in chunks without those biomes.
        for(BiomeGenBaseCelestial biome : this.loadBlockGeneratorData(x * 16, z * 16, 16, 16)) {
            if(biome == BiomeGenBaseMoho.mohoLavaSea) {
                containsLavaSea = true;
            }
            if(biome == BiomeGenBaseMoho.mohoPlateau) {
                containsPlateau = true;
            }
            if(containsLavaSea && containsPlateau) {
                break;
            }
        }

        if(containsLavaSea) {
            MapGenVNoise noise = new MapGenVNoise();
            noise.surfBlock = mohoStone;
            noise.rockBlock = mohoStone;
            noise.fluidBlock = Blocks.LAVA;
            noise.crackSize = 0.5D;
            noise.cellSize = 27;
            noise.plateStartY = 62;
            noise.plateThickness = 25;
            noise.applyToBiome = BiomeGenBaseMoho.mohoLavaSea;
            noise.generate(this, x, z, buffer);
        }

        if(containsPlateau) {
            this.plateau.generate(this, x, z, buffer);
        }

        ExperimentalCaveGenerator caveGenV2 = new ExperimentalCaveGenerator(1.0F, 52, 5.0F);
        caveGenV2.stoneBlock = mohoStone;
        MapgenRavineButBased ravineGen = new MapgenRavineButBased(); ravineGen.stoneBlock = mohoStone;
        MapGenCrater smallCrater = new MapGenCrater(6);
        MapGenCrater largeCrater = new MapGenCrater(64);
        smallCrater.setSize(8, 32);
        largeCrater.setSize(96, 128);
        // The chained assignment gives both craters the same regolith and rock.
        smallCrater.regolith = largeCrater.regolith = mohoRegolith;
        smallCrater.rock = largeCrater.rock = mohoStone;
        MapGenVolcano volcano = new MapGenVolcano(72);
        volcano.setSize(64, 128);
        volcano.setMaterial(ModBlocks.VOLCANO_CORE.get(), basalt);

        // Caves and ravines cut the terrain first, then both craters and finally the volcano are
        // applied to the result.
        caveGenV2.generate(this, x, z, buffer);
        ravineGen.generate(this, x, z, buffer);
        smallCrater.generate(this, x, z, buffer);
        largeCrater.generate(this, x, z, buffer);
        volcano.generate(this, x, z, buffer);
                
        // Returns the superclass buffer after every pass has modified it in place.
        return buffer;
    }
}
