/*
 * Volcanic cones: about one chunk in rarity squared (so cones lie some rarity chunks apart) holds a
 * cone whose radius lies in the set size range. The cone rises from the sea level, or (fromGround)
 * from the ground where that lies higher, by half its radius at the centre, built of the body block, with
 * a crater a sixth of the radius wide whose floor holds the core block at the very centre.
 */
package com.ralvetix.dim.mapgen;

import com.ralvetix.dim.legacy.MapGenBase;

import java.util.Random;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class MapGenVolcano extends MapGenBase {

	private final int rarity;
	private int minSize = 16;
	private int maxSize = 32;
	private Block core = Blocks.LAVA;
	private Block body = Blocks.STONE;
	/** Cones rise from ground that lies above the sea level. */
	public boolean fromGround;

	public MapGenVolcano(int rarity) {
		this.rarity = rarity;
		this.range = maxSize / 16 + 1;
	}

	public void setSize(int minSize, int maxSize) {
		this.minSize = minSize;
		this.maxSize = Math.max(minSize, maxSize);
		this.range = this.maxSize / 16 + 1;
	}

	public void setMaterial(Block core, Block body) {
		this.core = core;
		this.body = body;
	}

	@Override
	protected void recursiveGenerate(Random rand, int sourceX, int sourceZ, int chunkX, int chunkZ, BlockState[] blocks) {
		if(rand.nextInt(rarity * rarity) != 0) return;
		int cx = sourceX * 16 + rand.nextInt(16);
		int cz = sourceZ * 16 + rand.nextInt(16);
		int radius = minSize + rand.nextInt(maxSize - minSize + 1);
		double rise = radius / 2.0D;
		double craterRadius = radius / 6.0D;
		int height = blocks.length / 256;
		int base = worldObj.getSeaLevel();

		for(int x = 0; x < 16; x++) {
			for(int z = 0; z < 16; z++) {
				int bx = chunkX * 16 + x;
				int bz = chunkZ * 16 + z;
				double d = Math.sqrt((bx - cx) * (bx - cx) + (bz - cz) * (bz - cz));
				if(d >= radius) continue;
				int top = groundTop(blocks, x, z);
				int surface = (int) ((fromGround ? Math.max(base, top) : base) + rise * (1.0D - d / radius));
				if(d < craterRadius) surface -= (int) (craterRadius - d);
				surface = Math.min(surface, height - 2);
				int column = (z * 16 + x) * height;
				for(int y = Math.max(top + 1, 1); y <= surface; y++) blocks[column + y] = body.defaultBlockState();
				if(bx == cx && bz == cz) blocks[column + Math.max(surface, top)] = core.defaultBlockState();
			}
		}
	}
}
