/*
 * An ore that gives off a gas: it knows the gas block it releases. Only its construction is
 * needed so far; nothing releases the gas yet.
 */
package com.selnera.blocks.generic;

import java.util.function.Supplier;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class BlockOutgas extends Block {

	/** The gas block released; read lazily, since gas blocks may register after the ore. */
	protected final Supplier<Block> gas;
	/** Kept as given: both callers pass true and nothing says more about it yet. */
	protected final boolean flag;

	public BlockOutgas(BlockBehaviour.Properties props, Supplier<Block> gas, boolean flag) {
		super(props);
		this.gas = gas;
		this.flag = flag;
	}
}
