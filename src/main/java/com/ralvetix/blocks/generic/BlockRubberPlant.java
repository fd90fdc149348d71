/*
 * A small rubber plant of Tekto. It knows the soil it may stand on through the predicate it is
 * given; the tall and short kinds differ only in that predicate and their properties.
 */
package com.ralvetix.blocks.generic;

import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class BlockRubberPlant extends Block {

	/** Accepts the state of the block below that the plant may grow on. */
	protected final Predicate<BlockState> soil;

	public BlockRubberPlant(BlockBehaviour.Properties props, Predicate<BlockState> soil) {
		super(props);
		this.soil = soil;
	}

	@Override
	protected void neighborChanged(BlockState state, Level level, BlockPos pos, Block neighbor, BlockPos fromPos, boolean movedByPiston) {
		if(!soil.test(level.getBlockState(pos.below()))) level.destroyBlock(pos, true);
	}
}
