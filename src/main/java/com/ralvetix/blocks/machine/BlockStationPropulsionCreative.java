/*
 * The creative station propulsion block. Its block entity ticks on the server with its own
 * ticker, registered on its type.
 */
package com.ralvetix.blocks.machine;

import com.selnera.blocks.ITickingBlock;
import com.ralvetix.blockentity.machine.BlockEntityStationPropulsionCreative;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class BlockStationPropulsionCreative extends Block implements ITickingBlock {

	public BlockStationPropulsionCreative(Properties props) {
		super(props);
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new BlockEntityStationPropulsionCreative(pos, state);
	}
}
