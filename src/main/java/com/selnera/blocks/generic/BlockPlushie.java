/*
 * A plushie: a block whose block entity keeps which plushie it is.
 */
package com.selnera.blocks.generic;

import com.selnera.blockentity.BlockEntityPlushie;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class BlockPlushie extends Block implements EntityBlock {

	/** The plushie kinds; the tree names HUNDUN, and NONE stands for every plain one (least behaviour). */
	public enum PlushieType {
		NONE, HUNDUN
	}

	public BlockPlushie(Properties props) {
		super(props);
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new BlockEntityPlushie(pos, state);
	}
}
