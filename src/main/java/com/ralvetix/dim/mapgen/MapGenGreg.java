/*
 * Noise caves: winding tubes run where two smooth 3D noise fields are both near zero at once,
 * somewhat wider deep down. Only the set stone block is hollowed, never a cell right under the sea.
 * The noise is made once per world seed and shared by every chunk.
 */
package com.ralvetix.dim.mapgen;

import com.ralvetix.dim.legacy.LegacyWorld;
import com.ralvetix.dim.noise.DoublePerlinNoiseSampler;

import java.util.Random;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class MapGenGreg {

	/** The two noise fields of one world seed. */
	public static class Noise {
		private final DoublePerlinNoiseSampler first;
		private final DoublePerlinNoiseSampler second;

		public Noise(long seed) {
			Random random = new Random(seed ^ 0x6C8E9CF570932BD5L);
			first = new DoublePerlinNoiseSampler(random, 3);
			second = new DoublePerlinNoiseSampler(random, 3);
		}
	}

	public Block stoneBlock = Blocks.STONE;

	private final Noise noise;

	public MapGenGreg(Noise noise) {
		this.noise = noise;
	}

	public void generate(LegacyWorld world, int chunkX, int chunkZ, BlockState[] blocks) {
		int height = blocks.length / 256;
		Block sea = world.getSeaBlock();
		for(int x = 0; x < 16; x++) {
			for(int z = 0; z < 16; z++) {
				double bx = (chunkX * 16 + x) / 48.0D;
				double bz = (chunkZ * 16 + z) / 48.0D;
				int column = (z * 16 + x) * height;
				for(int y = 6; y < height - 2; y++) {
					int index = column + y;
					if(blocks[index] == null || !blocks[index].is(stoneBlock)) continue;
					if(sea != null && blocks[index + 1] != null && blocks[index + 1].is(sea)) continue;
					double a = noise.first.sample(bx, y / 24.0D, bz);
					double b = noise.second.sample(bx, y / 24.0D, bz);
					double width = y < 32 ? 0.012D : 0.006D;
					if(a * a + b * b < width) blocks[index] = null;
				}
			}
		}
	}
}
