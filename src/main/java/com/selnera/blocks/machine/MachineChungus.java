/*
 * The Chungus steam turbine's block. Its states carry DAMAGED, the flag a damaged turbine shows;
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
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class MachineChungus extends Block implements EntityBlock {

	/** Whether the machine is damaged; the powered condenser's states carry the same flag. */
	public static final BooleanProperty DAMAGED = BooleanProperty.create("damaged");

	public MachineChungus(Properties props) {
		super(props);
		registerDefaultState(defaultBlockState().setValue(DAMAGED, false));
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return ModBlockEntities.CHUNGUS.get().create(pos, state);
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		builder.add(DAMAGED);
	}
}
