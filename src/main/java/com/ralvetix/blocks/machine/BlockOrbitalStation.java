/*
 * The orbital station block: built as the station's main block or as a docking port, both served
 * by one block entity type that ticks on both sides with the tickers registered on it. Docking is
 * not in the tree.
 */
package com.ralvetix.blocks.machine;

import com.selnera.blocks.ITickingBlock;
import com.ralvetix.blockentity.machine.BlockEntityOrbitalStation;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class BlockOrbitalStation extends Block implements ITickingBlock {

	/** True for the station's main block, false for a docking port. */
	public final boolean mainBlock;

	public BlockOrbitalStation(Properties props, boolean mainBlock) {
		super(props);
		this.mainBlock = mainBlock;
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new BlockEntityOrbitalStation(pos, state);
	}
}
