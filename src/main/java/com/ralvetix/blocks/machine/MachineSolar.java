/*
 * The station solar panel block. Its block entity ticks on the server with the ticker registered
 * on its type; power generation is not in the tree.
 */
package com.ralvetix.blocks.machine;

import com.selnera.blocks.ITickingBlock;
import com.ralvetix.blockentity.machine.BlockEntityMachineSolarPanel;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class MachineSolar extends Block implements ITickingBlock {

	public MachineSolar(Properties props) {
		super(props);
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new BlockEntityMachineSolarPanel(pos, state);
	}
}
