/*
 * A polymer tree sapling; the tree it grows into is made by its supplier each time one grows.
 */
package com.ralvetix.blocks;

import com.ralvetix.dim.tekto.TTree;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class BlockNTSapling extends Block {

	protected final Supplier<TTree> tree;

	public BlockNTSapling(BlockBehaviour.Properties props, Supplier<TTree> tree) {
		super(props);
		this.tree = tree;
	}

	@Override
	protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
		tree.get().grow(level, pos);
	}
}
