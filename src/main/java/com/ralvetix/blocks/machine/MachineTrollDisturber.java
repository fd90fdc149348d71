/*
 * The troll disturber machine block. No block entity type is registered for it, so it is a plain
 * block; its machine logic is not in the tree.
 */
package com.ralvetix.blocks.machine;

import net.minecraft.world.level.block.Block;

public class MachineTrollDisturber extends Block {

	public MachineTrollDisturber(Properties props) {
		super(props);
	}
}
