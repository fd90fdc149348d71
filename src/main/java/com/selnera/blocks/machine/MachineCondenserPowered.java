/*
 * The powered condenser's block. Its states carry the same DAMAGED flag as the Chungus turbine's;
 * nothing in the tree says how it works.
 */
package com.selnera.blocks.machine;

import com.selnera.blocks.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

public class MachineCondenserPowered extends Block implements EntityBlock {

	public MachineCondenserPowered(Properties props) {
		super(props);
		registerDefaultState(defaultBlockState().setValue(MachineChungus.DAMAGED, false));
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return ModBlockEntities.CONDENSER_POWERED.get().create(pos, state);
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		builder.add(MachineChungus.DAMAGED);
	}
}
