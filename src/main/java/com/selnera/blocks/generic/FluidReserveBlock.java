/*
 * A block that stands for an underground fluid deposit: which fluids it holds and how much, how it
 * is drained and settles, and whether it needs fracking. Drained marks the spent deposit blocks.
 */
package com.selnera.blocks.generic;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;

import org.jspecify.annotations.Nullable;

public interface FluidReserveBlock {

	Fluid primaryFluid();

	@Nullable Fluid secondaryFluid();

	int primaryAmount();

	int secondaryAmount(RandomSource rand);

	/** Takes fluid out of the deposit at pos; multiplier scales the take. */
	void drain(Level level, BlockPos pos, RandomSource rand, double multiplier);

	boolean requiresFracking();

	/** Marks the surface around a drilled deposit within range of the origin column. */
	void scarSurface(Level level, RandomSource rand, int originX, int originZ, int range);

	int blockFluidAmount();

	/** Lets the deposit at pos react to a change around it. */
	void settle(Level level, BlockPos pos, BlockState state);

	/** A deposit block that has been pumped dry. */
	interface Drained {
	}
}
