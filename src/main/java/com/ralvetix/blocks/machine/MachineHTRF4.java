/*
 * The HTRF4 engine block. Its block entity ticks on both sides with the tickers registered on its
 * type; thrust is not in the tree.
 */
package com.ralvetix.blocks.machine;

import com.selnera.blocks.ITickingBlock;
import com.ralvetix.blockentity.machine.BlockEntityMachineHTRF4;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class MachineHTRF4 extends Block implements ITickingBlock {

	public MachineHTRF4(Properties props) {
		super(props);
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new BlockEntityMachineHTRF4(pos, state);
	}
}
