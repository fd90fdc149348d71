/*
 * Builds the block buffer for each Tekto chunk. The inherited primer lays out terrain with basalt
 * as stone and CCL_BLOCK as the sea. Vinylsands chunks then get a volcano pass. Caves, oil bubbles
 * and bedrock oil follow, all writing into that same buffer in that order. Cave noise is created
 * from the world seed in onSeed and reused for every chunk.
 */
package com.ralvetix.dim.tekto;

import com.selnera.lib.Library;
import com.ralvetix.blocks.TerrainBlocksSpace;
import com.ralvetix.blocks.ore.CelestialOre;
import com.ralvetix.data.SpaceData;
import com.ralvetix.dim.ChunkProviderCelestial;
import com.ralvetix.dim.SolarSystem;
import com.ralvetix.dim.mapgen.MapGenGreg;
import com.ralvetix.dim.mapgen.MapGenVolcano;
import com.ralvetix.dim.tekto.biome.BiomeGenBaseTekto;
import com.ralvetix.world.gen.terrain.MapGenBedrockOil;
import com.ralvetix.world.gen.terrain.MapGenBubble;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;

public class ChunkProviderTekto extends ChunkProviderCelestial {

	/**
	 * Only the biome source is serialized; stone, sea block and the other settings are set again
	 * by the constructor when decoding.
	 */
	public static final MapCodec<ChunkProviderTekto> CODEC = RecordCodecBuilder.mapCodec(i -> i
            .group(BiomeSource.CODEC.fieldOf("biome_source").forGetter(ChunkGenerator::getBiomeSource))
            .apply(i, i.stable(ChunkProviderTekto::new))
    );

	/**
	 * Resolved once per instance; orElseThrow makes construction fail if no block is registered
	 * under that id.
	 */
	private final Block basalt = BuiltInRegistries.BLOCK.getOptional(Library.id("basalt")).orElseThrow();
	private MapGenGreg.Noise caveNoise;

	public ChunkProviderTekto(BiomeSource biomeSource) {
		super(biomeSource);
		this.reclamp = false;
		this.stoneBlock = basalt;
		this.seaBlock = TerrainBlocksSpace.CCL_BLOCK.get();
	}

	@Override
	protected void onSeed(long seed) {
		// getChunkPrimer hands caveNoise to MapGenGreg, so this must run before any chunk is
		// primed, or the cave pass is built with a null noise.
		this.caveNoise = new MapGenGreg.Noise(seed);
	}

	protected MapCodec<? extends ChunkGenerator> codec() {
		return CODEC;
	}

	@Override
	public BlockState[] getChunkPrimer(int x, int z) {
		BlockState[] buffer = super.getChunkPrimer(x, z);
		
		// Chunk coordinates times 16 give the block origin of the sampled 16 by 16 area. Only the
		// first entry is tested, so a chunk lying partly in vinylsands gets a volcano only if that
		// one entry matches.
		if(this.loadBlockGeneratorData(x * 16, z * 16, 16, 16)[0] == BiomeGenBaseTekto.vinylsands) {
			MapGenVolcano volcano = new MapGenVolcano(12);
			volcano.setSize(8, 16);
			volcano.setMaterial(TerrainBlocksSpace.GEYSIR_CHLORIC.get(), TerrainBlocksSpace.VINYL_SAND.get());
			volcano.fromGround = true;
			volcano.generate(this, x, z, buffer);
		}

		// Runs on the buffer the volcano pass has already changed, using the same basalt as this
		// generator's stone block.
		MapGenGreg caveGenV3 = new MapGenGreg(caveNoise);
		caveGenV3.stoneBlock = basalt;
		caveGenV3.generate(this, x, z, buffer);

		// Both oil passes set replace to basalt, the block used as stone, and they run last on the
		// carved buffer.
		MapGenBubble tektonic = new MapGenBubble(SpaceData.TEKTO_OIL_SPAWN.get());
		tektonic.block = CelestialOre.TEKTO.state(SolarSystem.Body.TEKTO);
		tektonic.replace = basalt;
		tektonic.setSize(8, 16);
		tektonic.generate(this, x, z, buffer);

		MapGenBedrockOil bedtonic = new MapGenBedrockOil(SpaceData.TEKTO_BEDROCK_OIL_SPAWN.get());
		bedtonic.block = CelestialOre.BEDROCK_OIL.state(SolarSystem.Body.TEKTO);
		bedtonic.replace = basalt;
		bedtonic.generate(this, x, z, buffer);

		return buffer;
	}
}
