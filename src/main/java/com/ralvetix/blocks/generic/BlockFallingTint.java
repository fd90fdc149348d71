/*
 * A falling block whose states differ only in their shade: each SHADE value is a brightness the
 * block's gray tint is drawn with (see FallingTintSource).
 */
package com.ralvetix.blocks.generic;

import com.mojang.serialization.MapCodec;
import com.selnera.backport.compat.FallingBlockCompat;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class BlockFallingTint extends FallingBlockCompat {

	public static final MapCodec<BlockFallingTint> CODEC = simpleCodec(BlockFallingTint::new);

	/** The shade, 0 (black) to 15 (white). */
	public static final IntegerProperty SHADE = IntegerProperty.create("shade", 0, 15);

	public BlockFallingTint(BlockBehaviour.Properties props) {
		super(props);
		//Least behaviour: the block comes at full brightness, as nothing places it with another shade
		registerDefaultState(stateDefinition.any().setValue(SHADE, 15));
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		builder.add(SHADE);
	}

	/** The state's brightness from 0 to 1: its shade over 15. */
	public static float brightness(BlockState state) {
		return state.getValue(SHADE) / 15.0F;
	}

	@Override
	protected MapCodec<? extends BlockFallingTint> codec() {
		return CODEC;
	}
}
