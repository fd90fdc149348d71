/* The heart of a bedrock ore deposit, whose block entity holds what it yields. */
package com.selnera.blocks.generic;

import com.selnera.blockentity.BlockEntityBedrockOre;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class BlockBedrockOre extends Block implements EntityBlock {

	public BlockBedrockOre(Properties props) {
		super(props);
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new BlockEntityBedrockOre(pos, state);
	}
}
