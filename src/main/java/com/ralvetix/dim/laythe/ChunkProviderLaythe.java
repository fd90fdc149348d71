/*
 * Builds Laythe's raw chunk terrain by taking the base celestial generator's block buffer, with
 * water as the sea block, and running extra passes that carve and add features into that same
 * buffer. Seed-derived noise for spires and caves is made once in onSeed and shared by every
 * chunk, while each pass object is built fresh per chunk. Per chunk the order is spires (ice or
 * stone by biome), roots, caves, ravines, then oil bubbles, so each pass sees what the earlier
 * ones wrote.
 */
package com.ralvetix.dim.laythe;

import com.ralvetix.blocks.TerrainBlocksSpace;
import com.ralvetix.blocks.ore.CelestialOre;
import com.ralvetix.data.SpaceData;
import com.ralvetix.dim.ChunkProviderCelestial;
import com.ralvetix.dim.SolarSystem;
import com.ralvetix.dim.laythe.biome.BiomeGenBaseLaythe;
import com.ralvetix.dim.mapgen.MapGenGreg;
import com.ralvetix.dim.mapgen.MapGenRoots;
import com.ralvetix.dim.mapgen.MapGenTiltedSpires;
import com.ralvetix.dim.mapgen.MapgenRavineButBased;
import com.ralvetix.dim.noise.DoublePerlinNoiseSampler;
import com.ralvetix.world.gen.terrain.MapGenBubble;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;

public class ChunkProviderLaythe extends ChunkProviderCelestial {
    /**
     * Only the biome source is serialized, so the constructor must rebuild everything else and the
     * seed-dependent noise is not part of the codec.
     */
    public static final MapCodec<ChunkProviderLaythe> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            BiomeSource.CODEC
                    .fieldOf("biome_source")
                    .forGetter(ChunkGenerator::getBiomeSource)
    ).apply(instance, instance.stable(ChunkProviderLaythe::new)));

    /**
     * Both spire variants are built from this one sampler, so the choice of biome changes their
     * materials but not the noise driving them.
     */
    private DoublePerlinNoiseSampler spireNoise;
    private MapGenGreg.Noise caveNoise;

    public ChunkProviderLaythe(BiomeSource biomeSource) {
        super(biomeSource);
        seaBlock = Blocks.WATER;
    }

    /**
     * Must run before getChunkPrimer, because both noise fields start null and are assigned only
     * here.
     */
    @Override
    protected void onSeed(long seed) {
        spireNoise = MapGenTiltedSpires.noise(seed);
        caveNoise = new MapGenGreg.Noise(seed);
    }

    protected MapCodec<? extends ChunkGenerator> codec() {
        return CODEC;
    }

    @Override
    public BlockState[] getChunkPrimer(int x, int z) {
        BlockState[] buffer = super.getChunkPrimer(x, z);

        MapgenRavineButBased rgen = new MapgenRavineButBased();
        rgen.yMin = 32;
        rgen.frequency = 20;
        rgen.strataFreq = 3;
        rgen.strataScale = 8F;
        rgen.width = 16;
        rgen.taper = 8;
        rgen.allowUnderwater = true;
        rgen.height = 5;

        
        // The two generators get identical noise and shape settings and differ only in their rock
        // and regolith blocks.
        MapGenTiltedSpires spires = new MapGenTiltedSpires(spireNoise, 2, 14, 0.75F);
        MapGenTiltedSpires snowires = new MapGenTiltedSpires(spireNoise, 2, 14, 0.75F);
        snowires.rock = Blocks.PACKED_ICE;
        snowires.regolith = Blocks.SNOW_BLOCK;
        spires.rock = Blocks.STONE;
        spires.regolith = TerrainBlocksSpace.LAYTHE_SILT.get();

        snowires.curve = true;
        spires.curve = true;

        snowires.maxPoint = 6F;
        spires.maxPoint = 6F;
        snowires.maxTilt = 3.5F;
        spires.maxTilt = 3.5F;

        // A new bubble generator per chunk reads the spawn setting fresh each time; it runs last,
        // so it acts on terrain already shaped by spires, caves and ravines.
        MapGenBubble oil = new MapGenBubble(SpaceData.LAYTHE_OIL_SPAWN.get());
        oil.block = CelestialOre.OIL.state(SolarSystem.Body.LAYTHE);
        oil.replace = Blocks.STONE;
        oil.setSize(8, 16);
        
        // polar biomes get ice spires, everything else stone spires
        if(loadBlockGeneratorData(x * 16, z * 16, 16, 16)[0] == BiomeGenBaseLaythe.laythePolar) {
            snowires.generate(this, x, z, buffer);
        } else {
            spires.generate(this, x, z, buffer);
        }
        
        new MapGenRoots().generate(this, x, z, buffer);

        new MapGenGreg(this.caveNoise).generate(this, x, z, buffer);

        rgen.generate(this, x, z, buffer);
        
        oil.generate(this, x, z, buffer);

        return buffer;
    }
}
