/*
 * The HTRF4 Neo engine block. Its block entity ticks on both sides with the tickers registered on
 * its type; thrust is not in the tree.
 */
package com.ralvetix.blocks.machine;

import com.selnera.blocks.ITickingBlock;
import com.ralvetix.blockentity.machine.BlockEntityMachineHTRNeo;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class MachineHTRFNeo extends Block implements ITickingBlock {

	public MachineHTRFNeo(Properties props) {
		super(props);
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new BlockEntityMachineHTRNeo(pos, state);
	}
}
