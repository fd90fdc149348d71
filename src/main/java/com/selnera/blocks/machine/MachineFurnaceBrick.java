/*
 * Base of the brick furnace blocks: a ticking machine block facing a horizontal direction, lit
 * while it works.
 */
package com.selnera.blocks.machine;

import com.selnera.blocks.ITickingBlock;
import com.selnera.capability.ICapabilityBlock;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;

public abstract class MachineFurnaceBrick extends Block implements ITickingBlock, ICapabilityBlock {

	/**
	 * Only the four horizontal directions are allowed, so a furnace state can never face up or
	 * down.
	 */
	public static final EnumProperty<Direction> FACING = EnumProperty.create("facing", Direction.class,
			Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST);
	public static final BooleanProperty LIT = BooleanProperty.create("lit");

	protected MachineFurnaceBrick(Properties props) {
		super(props);
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> b) {
		// Subclasses that override this must call super, or their states lose FACING and LIT, and
		// any setValue using them then throws.
		b.add(FACING, LIT);
	}
}
