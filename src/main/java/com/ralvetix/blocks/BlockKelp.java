/*
 * Laythe kelp, a water plant drawn by the kelp baked model.
 */
package com.ralvetix.blocks;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class BlockKelp extends Block {

	public BlockKelp(BlockBehaviour.Properties props) {
		super(props);
	}
}
