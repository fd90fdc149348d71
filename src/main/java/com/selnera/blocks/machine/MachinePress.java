/*
 * The core's press block: a plain block whose block entity ticks through the ticker registered on
 * ModBlockEntities.PRESS.
 */
package com.selnera.blocks.machine;

import com.selnera.backport.compat.BlockCompat;
import com.selnera.blockentity.machine.BlockEntityMachinePress;
import com.selnera.blocks.ITickingBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class MachinePress extends BlockCompat implements ITickingBlock {

	public MachinePress(BlockBehaviour.Properties props) {
		super(props);
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new BlockEntityMachinePress(pos, state);
	}
}
