/*
 * A polymer tree sapling; the tree it grows into is made by its supplier each time one grows.
 */
package com.ralvetix.blocks;

import com.ralvetix.dim.tekto.TTree;

import java.util.function.Supplier;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class BlockNTSapling extends Block {

	protected final Supplier<TTree> tree;

	public BlockNTSapling(BlockBehaviour.Properties props, Supplier<TTree> tree) {
		super(props);
		this.tree = tree;
	}
}
