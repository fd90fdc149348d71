/*
 * The Dyson TU converter block. It has a block entity, whose type registers no ticker; conversion
 * is not in the tree.
 */
package com.ralvetix.blocks.machine;

import com.ralvetix.blockentity.machine.BlockEntityDysonConverterTU;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class MachineDysonConverterTU extends Block implements EntityBlock {

	public MachineDysonConverterTU(Properties props) {
		super(props);
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new BlockEntityDysonConverterTU(pos, state);
	}
}
