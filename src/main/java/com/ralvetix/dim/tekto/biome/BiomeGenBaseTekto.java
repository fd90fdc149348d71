/*
 * The base of Tekto's biomes and the five the Tekto layers place: forest (89), the tetrachloride
 * river (90), halogen hills (91), polyvinyl plains (92) and the vinyl sands the small chloric
 * volcanoes rise from (ralvetix:tekto_vinylsands, 93). genTektoTerrain is a surface pass with its
 * blocks given by the caller. The biomes are made when the Tekto layers are first built.
 */
package com.ralvetix.dim.tekto.biome;

import com.ralvetix.blocks.TerrainBlocksSpace;
import com.ralvetix.dim.BiomeGenBaseCelestial;
import com.ralvetix.dim.legacy.LegacyWorld;

import java.util.Random;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class BiomeGenBaseTekto extends BiomeGenBaseCelestial {

	public static final BiomeGenBaseTekto forest = new BiomeGenForest();
	public static final BiomeGenBaseTekto river = new BiomeGenTetrachloricRiver();
	public static final BiomeGenBaseTekto halogenHills = new BiomeGenHalogenHills();
	public static final BiomeGenBaseTekto polyvinylPlains = new BiomeGenPolyvinylPlains();
	public static final BiomeGenBaseTekto vinylsands = new BiomeGenBaseTekto("tekto_vinylsands", 93);

	static {
		vinylsands.setBiomeName("Vinyl Sands");
		vinylsands.setHeight(new BiomeGenBaseCelestial.Height(0.2F, 0.1F));
		vinylsands.topBlock = TerrainBlocksSpace.VINYL_SAND.get();
		vinylsands.fillerBlock = TerrainBlocksSpace.VINYL_SAND.get();
	}

	protected BiomeGenBaseTekto(String name, int id) {
		super(name, id);
	}

	/**
	 * The surface pass of the column at block x, z with the given blocks. Going down, the first stone
	 * under air becomes top, the first under the sea becomes bed, and the next few stones filler;
	 * noise, the surface depth noise, sets how many. The lowest one to five levels become bedrock.
	 */
	protected void genTektoTerrain(LegacyWorld world, Random rand, BlockState[] blocks, int x, int z, double noise, Block top, Block filler, Block bed) {
		Block stone = world.getStoneBlock();
		Block sea = world.getSeaBlock();
		int height = blocks.length / 256;
		int column = ((z & 15) * 16 + (x & 15)) * height;
		int depth = (int) (noise / 3.0D + 3.0D + rand.nextDouble() * 0.25D);
		int floor = rand.nextInt(5);
		int run = -1;
		for(int y = height - 1; y >= 0; y--) {
			int index = column + y;
			if(y <= floor) {
				blocks[index] = Blocks.BEDROCK.defaultBlockState();
				continue;
			}
			BlockState state = blocks[index];
			if(state == null || state.isAir()) {
				run = -1;
				continue;
			}
			if(sea != null && state.is(sea)) {
				run = -2;
				continue;
			}
			if(!state.is(stone)) continue;
			if(run < 0) {
				blocks[index] = (run == -2 ? bed : top).defaultBlockState();
				run = Math.max(depth, 0);
			} else if(run > 0) {
				run--;
				blocks[index] = filler.defaultBlockState();
			}
		}
	}
}
