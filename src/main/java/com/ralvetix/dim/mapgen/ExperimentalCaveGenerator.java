/*
 * A tunnel carver for one stone block, tuned per use: the size of its tunnels, how rare its cave
 * systems are, and the size of its wide caverns. It can be kept to one biome or kept out of one,
 * column by column, and fills its lowest levels with its lava block.
 */
package com.ralvetix.dim.mapgen;

import com.ralvetix.dim.BiomeGenBaseCelestial;
import com.ralvetix.dim.legacy.MapGenCaves;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class ExperimentalCaveGenerator extends MapGenCaves {

	public Block lavaBlock = Blocks.LAVA;
	/** The only block the tunnels hollow out. */
	public Block stoneBlock = Blocks.STONE;
	/** When set, only columns of this biome are carved. */
	public BiomeGenBaseCelestial onlyBiome;
	/** When set, columns of this biome are left alone. */
	public BiomeGenBaseCelestial ignoreBiome;
	/** Scales the ordinary tunnels' radius. */
	public float smallCaveSize = 1.0F;

	/** tunnelSize scales every tunnel, one chunk in rarity starts a system, caveSize scales the wide caverns. */
	public ExperimentalCaveGenerator(float tunnelSize, int rarity, float caveSize) {
		this.widthScale = tunnelSize;
		this.caveRarity = rarity;
		this.wideScale = caveSize;
	}

	@Override
	protected float tunnelScale() {
		return smallCaveSize;
	}

	@Override
	protected void digBlock(BlockState[] data, int index, int x, int y, int z, int chunkX, int chunkZ, boolean foundTop) {
		if(!is(data[index], stoneBlock)) return;
		if(onlyBiome != null || ignoreBiome != null) {
			BiomeGenBaseCelestial biome = worldObj.getBiomeGenForCoords(x + chunkX * 16, z + chunkZ * 16);
			if(onlyBiome != null && biome != onlyBiome) return;
			if(ignoreBiome != null && biome == ignoreBiome) return;
		}
		data[index] = y < lavaLevel ? lavaBlock.defaultBlockState() : null;
	}
}
