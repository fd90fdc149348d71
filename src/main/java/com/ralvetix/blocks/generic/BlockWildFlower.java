/*
 * A wild flower that drops a crop item, such as strawberries or mint leaves.
 */
package com.ralvetix.blocks.generic;

import java.util.function.Supplier;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class BlockWildFlower extends Block {

	/** The item dropped; read lazily, since items register after blocks. */
	protected final Supplier<? extends Item> drop;

	public BlockWildFlower(BlockBehaviour.Properties props, Supplier<? extends Item> drop) {
		super(props);
		this.drop = drop;
	}
}
