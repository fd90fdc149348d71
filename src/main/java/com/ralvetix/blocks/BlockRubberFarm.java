/*
 * Rubber farmland, the tilled rubber soil that paraffin crops grow on.
 */
package com.ralvetix.blocks;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class BlockRubberFarm extends Block {

	public BlockRubberFarm(BlockBehaviour.Properties props) {
		super(props);
	}
}
