/*
 * Salted fallout: the fallout layer left by salted bombs, built like the core's fallout.
 */
package com.ralvetix.blocks.generic;

import com.selnera.blocks.generic.BlockFallout;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class BlockSaltedFallout extends BlockFallout {

	public BlockSaltedFallout(BlockBehaviour.Properties props) {
		super(props);
	}
}
