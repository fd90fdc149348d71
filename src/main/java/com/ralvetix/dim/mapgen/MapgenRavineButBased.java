/*
 * Ravines: one chunk in frequency starts a long, slowly bending cut open to the sky, at most width
 * blocks wide and narrowing to nothing over taper blocks at each end. Its floor lies a little above
 * yMin; its walls close in towards the floor over height times the half-width, and step in a
 * little on every other band of strataFreq levels, by a strataScale-th of the width. Only the stone
 * block and the biome's top and filler are cut; a cut under the sea fills with it, or is skipped
 * unless allowUnderwater.
 */
package com.ralvetix.dim.mapgen;

import com.ralvetix.dim.BiomeGenBaseCelestial;
import com.ralvetix.dim.legacy.MapGenBase;

import java.util.Random;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class MapgenRavineButBased extends MapGenBase {

	public int yMin = 20;
	public int frequency = 50;
	public int strataFreq = 4;
	public float strataScale = 6.0F;
	public int width = 8;
	public int taper = 8;
	public boolean allowUnderwater;
	public int height = 3;
	public Block stoneBlock = Blocks.STONE;

	@Override
	protected void recursiveGenerate(Random rand, int sourceX, int sourceZ, int chunkX, int chunkZ, BlockState[] blocks) {
		if(rand.nextInt(frequency) != 0) return;
		double x = sourceX * 16 + rand.nextInt(16);
		double z = sourceZ * 16 + rand.nextInt(16);
		double yaw = rand.nextDouble() * Math.PI * 2.0D;
		double bend = 0.0D;
		int length = 64 + rand.nextInt(48);
		double halfWidth = (2 + rand.nextInt(Math.max(width - 1, 1))) / 2.0D;
		int floor = yMin + rand.nextInt(8);
		double centreX = chunkX * 16 + 8;
		double centreZ = chunkZ * 16 + 8;

		for(int step = 0; step < length; step++) {
			x += Math.cos(yaw);
			z += Math.sin(yaw);
			bend = bend * 0.9D + (rand.nextDouble() - 0.5D) * 0.1D;
			yaw += bend;
			double w = halfWidth * Math.min(1.0D, Math.min(step, length - step) / (double) Math.max(taper, 1));
			if(w <= 0.0D || Math.abs(x - centreX) > 8 + w || Math.abs(z - centreZ) > 8 + w) continue;
			cut(chunkX, chunkZ, blocks, x, z, w, floor);
		}
	}

	private void cut(int chunkX, int chunkZ, BlockState[] blocks, double x, double z, double w, int floor) {
		int levels = blocks.length / 256;
		Block sea = worldObj.getSeaBlock();
		for(int lx = 0; lx < 16; lx++) {
			for(int lz = 0; lz < 16; lz++) {
				double dx = chunkX * 16 + lx + 0.5D - x;
				double dz = chunkZ * 16 + lz + 0.5D - z;
				double d = Math.sqrt(dx * dx + dz * dz);
				if(d >= w) continue;
				int column = (lz * 16 + lx) * levels;
				int top = groundTop(blocks, lx, lz);
				if(top <= floor) continue;
				BiomeGenBaseCelestial biome = worldObj.getBiomeGenForCoords(chunkX * 16 + lx, chunkZ * 16 + lz);
				if(!allowUnderwater && sea != null && top + 1 < levels && blocks[column + top + 1] != null && blocks[column + top + 1].is(sea)) continue;
				for(int y = floor; y <= top; y++) {
					double wall = w * Math.min(1.0D, Math.sqrt((y - floor + 1) / (height * w)));
					if((y / Math.max(strataFreq, 1)) % 2 == 0) wall -= w / strataScale;
					BlockState state = blocks[column + y];
					if(d >= wall || !(is(state, stoneBlock) || is(state, biome.topBlock) || is(state, biome.fillerBlock))) continue;
					blocks[column + y] = emptied(y);
				}
			}
		}
	}

	private static boolean is(BlockState state, Block block) {
		return state != null && block != null && state.is(block);
	}
}
