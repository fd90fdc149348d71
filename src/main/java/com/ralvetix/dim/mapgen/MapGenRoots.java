/*
 * Reuses the cave carver's tunnel paths but, instead of hollowing them, turns any stone they cross
 * into obsidian near the bottom or root blocks above, so the paths become solid root networks. The
 * constructor only retunes the inherited tunnel parameters.
 */
package com.ralvetix.dim.mapgen;

import com.ralvetix.blocks.TerrainBlocksSpace;
import com.ralvetix.dim.BiomeGenBaseCelestial;
import com.ralvetix.dim.legacy.MapGenCaves;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class MapGenRoots extends MapGenCaves {

	public MapGenRoots() {

		branchWidth = 0.25F;
		waterStopsTunnels = false;
		pitchDivisor = 16F;
		widthScale = 0.5F;
		wideScale = 2.5F;
		tunnelHeightFactor = 2.25D;
	}

	@Override
	protected void digBlock(BlockState[] data, int index, int x, int y, int z, int chunkX, int chunkZ, boolean foundTop) {

		BiomeGenBaseCelestial biome = worldObj.getBiomeGenForCoords(x + chunkX * 16, z + chunkZ * 16);

		if(is(data[index], Blocks.STONE)) {

			if(y < 10) {

				data[index] = Blocks.OBSIDIAN.defaultBlockState();
			} else {

				data[index] = TerrainBlocksSpace.LAYTHE_ROOT.get().defaultBlockState();

				// When foundTop is set and the entry at index + 1 holds the biome's filler block,
				// that entry becomes grass so root exposures get a grassy cap.
				if(foundTop && is(data[index + 1], biome.fillerBlock))
					data[index + 1] = Blocks.GRASS_BLOCK.defaultBlockState();
			}
		}
	}
}
