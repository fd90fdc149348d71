/*
 * Impact craters: about one chunk in rarity squared (so craters lie some rarity chunks apart)
 * holds the centre of a crater whose radius lies in the set size range. Each column inside is dug
 * down in a bowl, deepest at the centre, from its own ground height; the floor is lined with two
 * levels of regolith over two of rock.
 */
package com.ralvetix.dim.mapgen;

import com.ralvetix.dim.legacy.MapGenBase;

import java.util.Random;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class MapGenCrater extends MapGenBase {

	public Block regolith = Blocks.GRAVEL;
	public Block rock = Blocks.STONE;

	private final int rarity;
	private int minSize = 8;
	private int maxSize = 32;

	public MapGenCrater(int rarity) {
		this.rarity = rarity;
		this.range = maxSize / 16 + 1;
	}

	public void setSize(int minSize, int maxSize) {
		this.minSize = minSize;
		this.maxSize = Math.max(minSize, maxSize);
		this.range = this.maxSize / 16 + 1;
	}

	@Override
	protected void recursiveGenerate(Random rand, int sourceX, int sourceZ, int chunkX, int chunkZ, BlockState[] blocks) {
		if(rand.nextInt(rarity * rarity) != 0) return;
		double cx = sourceX * 16 + rand.nextInt(16);
		double cz = sourceZ * 16 + rand.nextInt(16);
		int radius = minSize + rand.nextInt(maxSize - minSize + 1);
		double depth = radius * (0.25D + rand.nextDouble() * 0.15D);
		int height = blocks.length / 256;

		for(int x = 0; x < 16; x++) {
			for(int z = 0; z < 16; z++) {
				double dx = chunkX * 16 + x + 0.5D - cx;
				double dz = chunkZ * 16 + z + 0.5D - cz;
				double d = Math.sqrt(dx * dx + dz * dz) / radius;
				if(d >= 1.0D) continue;
				int top = groundTop(blocks, x, z);
				if(top < 0) continue;
				int floor = Math.max(top - (int) (depth * (1.0D - d * d)), 6);
				int column = (z * 16 + x) * height;
				for(int y = floor + 1; y <= top; y++) blocks[column + y] = emptied(y);
				for(int y = floor; y > floor - 4 && y > 0; y--) {
					if(blocks[column + y] == null || blocks[column + y].is(Blocks.BEDROCK)) break;
					blocks[column + y] = (y > floor - 2 ? regolith : rock).defaultBlockState();
				}
			}
		}
	}
}
