/*
 * The Dyson HE converter block. Its block entity ticks on the server with the ticker registered on
 * its type; conversion is not in the tree.
 */
package com.ralvetix.blocks.machine;

import com.selnera.blocks.ITickingBlock;
import com.ralvetix.blockentity.machine.BlockEntityDysonConverterHE;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class MachineDysonConverterHE extends Block implements ITickingBlock {

	public MachineDysonConverterHE(Properties props) {
		super(props);
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new BlockEntityDysonConverterHE(pos, state);
	}
}
