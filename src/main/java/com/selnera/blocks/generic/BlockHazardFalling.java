/*
 * A falling block that, when the hazard system reports raw radiation for it, keeps scheduling its
 * own tick every 20 ticks and adds a tenth of that radiation at its position each time. The parent
 * falling-block tick still runs after each emission. Blocks with no raw radiation behave exactly
 * like the parent.
 */
package com.selnera.blocks.generic;

import com.selnera.backport.compat.FallingBlockCompat;
import com.selnera.handler.radiation.RadiationSystemNT;
import com.selnera.hazard.HazardSystem;
import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class BlockHazardFalling extends FallingBlockCompat {

	public static final MapCodec<BlockHazardFalling> CODEC = simpleCodec(BlockHazardFalling::new);
	
	public BlockHazardFalling(BlockBehaviour.Properties props) {
		super(props);
	}

	@Override
	protected int getDelayAfterPlace() {
		float rawRad = (float) HazardSystem.getRawRadsFromBlock(this);
		if (rawRad > 0F) {
			return 20;
		}
		return super.getDelayAfterPlace();
	}

	@Override
	protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource rand) {
		// The emitted amount is one tenth of the raw value, so a block with 50 raw rads adds 5 per
		// tick cycle.
		float rawRad = (float) HazardSystem.getRawRadsFromBlock(this) * 0.1F;
		if (rawRad > 0F) {
			RadiationSystemNT.incrementRad(level, pos, rawRad);
			// Rescheduling here keeps emission going while the block rests; without it, radiation
			// would only be added when something else ticks the block.
			level.scheduleTick(pos, this, 20);
		}
		super.tick(state, level, pos, rand);
	}

	protected MapCodec<? extends BlockHazardFalling> codec() {
		return CODEC;
	}

	public int getDustColor(BlockState state, BlockGetter level, BlockPos pos) {
		return state.getMapColor(level, pos).col;
	}
}
