/*
 * Leaves of the polymer trees (rubber and PET leaves), which saplings' trees are topped with.
 */
package com.ralvetix.blocks;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class BlockRubberLeaves extends Block {

	public BlockRubberLeaves(BlockBehaviour.Properties props) {
		super(props);
	}
}
