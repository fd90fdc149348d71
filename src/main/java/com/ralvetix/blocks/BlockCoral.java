/*
 * A Laythe coral, a water plant drawn by the coral baked model.
 */
package com.ralvetix.blocks;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class BlockCoral extends Block {

	public BlockCoral(BlockBehaviour.Properties props) {
		super(props);
	}
}
