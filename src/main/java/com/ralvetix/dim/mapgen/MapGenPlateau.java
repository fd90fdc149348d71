/*
 * Terraced plateaus in one biome: a smooth noise of the world seed sets, column by column, how
 * many steps of stepHeight the ground rises (up to maxPlateauAddition) or sinks. Risen ground is
 * built of stone capped with the surface rock; sunken ground is cut out and filled with the fill
 * block.
 */
package com.ralvetix.dim.mapgen;

import com.ralvetix.dim.BiomeGenBaseCelestial;
import com.ralvetix.dim.legacy.LegacyWorld;
import com.ralvetix.dim.legacy.NoiseGeneratorPerlin;

import java.util.Random;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class MapGenPlateau {

	public Block surfrock = Blocks.GRAVEL;
	public Block stoneBlock = Blocks.STONE;
	public Block fillblock = Blocks.GRAVEL;
	public BiomeGenBaseCelestial applyToBiome;
	public int maxPlateauAddition = 12;
	public int stepHeight = 4;
	public double noiseScale = 0.02D;

	private final NoiseGeneratorPerlin noise;

	public MapGenPlateau(long seed) {
		this.noise = new NoiseGeneratorPerlin(new Random(seed ^ 0x3A5F1C7E9B2D4F61L), 3);
	}

	public void generate(LegacyWorld world, int chunkX, int chunkZ, BlockState[] blocks) {
		int height = blocks.length / 256;
		Block sea = world.getSeaBlock();
		for(int x = 0; x < 16; x++) {
			for(int z = 0; z < 16; z++) {
				int bx = chunkX * 16 + x;
				int bz = chunkZ * 16 + z;
				if(world.getBiomeGenForCoords(bx, bz) != applyToBiome) continue;
				double value = Math.max(-1.0D, Math.min(1.0D, noise.getValue(bx * noiseScale, bz * noiseScale)));
				int steps = (int) Math.floor(value * maxPlateauAddition / stepHeight);
				int addition = steps * stepHeight;
				int column = (z * 16 + x) * height;
				int top = -1;
				for(int y = height - 1; y >= 0 && top < 0; y--) {
					BlockState state = blocks[column + y];
					if(state != null && !state.isAir() && (sea == null || !state.is(sea))) top = y;
				}
				if(top < 0) continue;
				if(addition > 0) {
					int peak = Math.min(top + addition, height - 1);
					for(int y = top; y < peak; y++) blocks[column + y] = stoneBlock.defaultBlockState();
					blocks[column + peak] = surfrock.defaultBlockState();
				} else if(addition < 0) {
					for(int y = Math.max(top + addition + 1, 1); y <= top; y++) blocks[column + y] = fillblock.defaultBlockState();
				}
			}
		}
	}
}
