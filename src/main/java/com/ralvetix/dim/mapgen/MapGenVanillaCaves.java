/*
 * The plain cave carver for one body: tunnels hollow out only the body's stone and the biome's
 * top and filler blocks, and below the lava level fill with the body's lava block.
 */
package com.ralvetix.dim.mapgen;

import com.ralvetix.dim.BiomeGenBaseCelestial;
import com.ralvetix.dim.legacy.MapGenCaves;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class MapGenVanillaCaves extends MapGenCaves {

	private final Block stone;
	private Block lava = Blocks.LAVA;

	public MapGenVanillaCaves(Block stone) {
		this.stone = stone;
	}

	/** Fills the lowest levels of the caves with this block instead of lava. */
	public MapGenVanillaCaves withLava(Block lava) {
		this.lava = lava;
		return this;
	}

	@Override
	protected void digBlock(BlockState[] data, int index, int x, int y, int z, int chunkX, int chunkZ, boolean foundTop) {
		BiomeGenBaseCelestial biome = worldObj.getBiomeGenForCoords(x + chunkX * 16, z + chunkZ * 16);
		if(is(data[index], stone) || is(data[index], biome.topBlock) || is(data[index], biome.fillerBlock)) {
			data[index] = y < lavaLevel ? lava.defaultBlockState() : null;
		}
	}
}
