/*
 * Fire ore: an ore block of burning phosphorus. Only its construction is needed so far.
 */
package com.selnera.blocks.generic;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class BlockOreNetherFire extends Block {

	public BlockOreNetherFire(BlockBehaviour.Properties props) {
		super(props);
	}
}
