/*
 * The Dyson swarm receiver block. Its block entity ticks on both sides with the tickers registered
 * on its type; receiving is not in the tree.
 */
package com.ralvetix.blocks.machine;

import com.selnera.blocks.ITickingBlock;
import com.ralvetix.blockentity.machine.BlockEntityDysonReceiver;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class MachineDysonReceiver extends Block implements ITickingBlock {

	public MachineDysonReceiver(Properties props) {
		super(props);
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new BlockEntityDysonReceiver(pos, state);
	}
}
