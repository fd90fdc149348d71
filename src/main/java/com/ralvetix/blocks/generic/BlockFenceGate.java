/*
 * A metal fence gate. Its BlockSetType carries the sounds it plays and the rules it follows, the
 * way doors and trapdoors take theirs.
 */
package com.ralvetix.blocks.generic;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockSetType;

public class BlockFenceGate extends Block {

	protected final BlockSetType type;

	public BlockFenceGate(BlockSetType type, BlockBehaviour.Properties props) {
		super(props);
		this.type = type;
	}
}
