/*
 * A wild flower that drops a crop item, such as strawberries or mint leaves.
 */
package com.ralvetix.blocks.generic;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;

public class BlockWildFlower extends Block {

	/** The item dropped; read lazily, since items register after blocks. */
	protected final Supplier<? extends Item> drop;

	public BlockWildFlower(BlockBehaviour.Properties props, Supplier<? extends Item> drop) {
		super(props);
		this.drop = drop;
	}

	@Override
	protected List<ItemStack> getDrops(BlockState state, LootParams.Builder params) {
		return List.of(new ItemStack(drop.get()));
	}
}
