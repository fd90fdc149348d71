/*
 * A low water plant of Laythe: the seagrass, and the glowgrass that gives off light.
 */
package com.ralvetix.blocks;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class BlockWaterPlant extends Block {

	public BlockWaterPlant(BlockBehaviour.Properties props) {
		super(props);
	}
}
