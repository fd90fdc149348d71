/*
 * Extends the brick furnace block with an extra COVERED boolean state and binds it to
 * BlockEntityDiFurnace. Its capabilities expose items and fluid output through the DIFURNACE block
 * entity type.
 */
package com.selnera.blocks.machine;

import com.selnera.blockentity.machine.BlockEntityDiFurnace;
import com.selnera.blocks.ModBlockEntities;
import com.selnera.capability.MachineCaps;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class MachineDiFurnace extends MachineFurnaceBrick {

	/**
	 * Defaults to false; nothing in this class ever changes it.
	 */
	public static final BooleanProperty COVERED = BooleanProperty.create("covered");

	public MachineDiFurnace(BlockBehaviour.Properties props) {
		super(props);
		// The default state sets the inherited FACING and LIT as well as COVERED, so every state
		// property starts with a known value.
		registerDefaultState(stateDefinition.any()
				.setValue(FACING, Direction.NORTH)
				.setValue(LIT, false)
				.setValue(COVERED, false));
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> b) {
		// Calling super first keeps FACING and LIT in the definition; otherwise the setValue calls
		// in the constructor would throw for unknown properties.
		super.createBlockStateDefinition(b);
		b.add(COVERED);
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new BlockEntityDiFurnace(pos, state);
	}

	@Override
	public MachineCaps caps() {
		return MachineCaps.of(ModBlockEntities.DIFURNACE).items().fluidOut();
	}
}
