/*
 * The block of a classic fluid. Its scheduled tick is the flow step, which hands the fluid's tick
 * the block's fluid state (a source block).
 */
package com.selnera.blocks.fluid;

import com.selnera.backport.compat.BlockCompat;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

public abstract class BlockFluidClassicBase extends BlockCompat {

    protected final ClassicFluid fluid;

    protected BlockFluidClassicBase(ClassicFluid fluid, Properties props) {
        super(props);
        this.fluid = fluid;
    }

    @Override
    protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        flowTick(state, level, pos, random);
    }

    protected void flowTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        fluid.tick(level, pos, new FluidState(fluid, true));
    }
}
