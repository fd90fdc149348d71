/*
 * The gas dock block. Its block entity ticks on both sides with the tickers registered on its
 * type; docking is not in the tree.
 */
package com.ralvetix.blocks.machine;

import com.selnera.blocks.ITickingBlock;
import com.ralvetix.blockentity.machine.BlockEntityMachineGasDock;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class MachineGasDock extends Block implements ITickingBlock {

	public MachineGasDock(Properties props) {
		super(props);
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new BlockEntityMachineGasDock(pos, state);
	}
}
