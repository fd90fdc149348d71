/*
 * The shape of one polymer tree that a sapling grows on Tekto: five size numbers, a flag, and the
 * log and leaf blocks it is built from; it grows itself.
 */
package com.ralvetix.dim.tekto;

import com.ralvetix.blocks.BlockNTSapling;
import com.ralvetix.blocks.BlockRubberLeaves;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Block;

public class TTree {

	/** The five size numbers, in the order the sapling passes them. */
	protected final int[] shape;
	protected final boolean flag;
	/** Read only when the tree is built, so the blocks may register after the sapling. */
	protected final Supplier<? extends Block> log;
	protected final Supplier<? extends Block> leaves;

	public TTree(int crownRadius, int minHeight, int maxHeight, int crownBeside, int crownAbove, boolean flag, Supplier<? extends Block> log, Supplier<? extends Block> leaves) {
		this.shape = new int[] {crownRadius, minHeight, maxHeight, crownBeside, crownAbove};
		this.flag = flag;
		this.log = log;
		this.leaves = leaves;
	}

	/** Grows at pos, into air, leaves or the sapling only. The numbers: crown radius, least and most trunk height, crown layers beside the trunk's top and above it. */
	public void grow(ServerLevel level, BlockPos pos) {
		int height = shape[1] + level.random.nextInt(shape[2] - shape[1] + 1);
		for(int y = height - shape[3]; y < height + shape[4]; y++)
			for(int x = -shape[0]; x <= shape[0]; x++)
				for(int z = -shape[0]; z <= shape[0]; z++)
					if(free(level, pos.offset(x, y, z))) level.setBlock(pos.offset(x, y, z), leaves.get().defaultBlockState(), 3);
		for(int y = 0; y < height; y++)
			if(free(level, pos.above(y))) level.setBlock(pos.above(y), log.get().defaultBlockState(), 3);
	}

	private static boolean free(ServerLevel level, BlockPos pos) {
		Block block = level.getBlockState(pos).getBlock();
		return level.getBlockState(pos).isAir() || block instanceof BlockRubberLeaves || block instanceof BlockNTSapling;
	}
}
