/*
 * The end cell of a hydrobay row, registered as a block without an item. No block entity type is
 * registered for it, so it is a plain block; how it joins the hydrobay is not in the tree.
 */
package com.ralvetix.blocks.machine;

import net.minecraft.world.level.block.Block;

public class HydrobayEndCell extends Block {

	public HydrobayEndCell(Properties props) {
		super(props);
	}
}
