/*
 * The powered condenser's block. Its states carry the same DAMAGED flag as the Chungus turbine's;
 * nothing in the tree says how it works.
 */
package com.selnera.blocks.machine;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

public class MachineCondenserPowered extends Block {

	public MachineCondenserPowered(Properties props) {
		super(props);
		registerDefaultState(defaultBlockState().setValue(MachineChungus.DAMAGED, false));
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		builder.add(MachineChungus.DAMAGED);
	}
}
