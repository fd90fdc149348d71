/*
 * A tall plant that grows under water on Laythe.
 */
package com.ralvetix.blocks.generic;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class BlockTallPlantWater extends Block {

	public BlockTallPlantWater(BlockBehaviour.Properties props) {
		super(props);
	}
}
