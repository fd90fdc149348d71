/*
 * A classic fluid: one that lives as its own block, named by its spec. Its tick lets a flowing
 * (non-source) block that no neighbouring block of the same fluid (beside or above) feeds dry up
 * into air.
 */
package com.selnera.blocks.fluid;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;

public class ClassicFluid extends Fluid {

    /** What the fluid is made of: here, the block it places. */
    public record Spec(Supplier<? extends Block> block) {}

    private final Spec spec;

    public ClassicFluid(Spec spec) {
        this.spec = spec;
    }

    public Spec spec() {
        return spec;
    }

    public void tick(Level level, BlockPos pos, FluidState fluid) {
        Block block = spec.block().get();
        if (!fluid.isSource() && level.getBlockState(pos).is(block)) {
            boolean fed = false;
            for (Direction direction : Direction.values()) {
                if (direction != Direction.DOWN && level.getBlockState(pos.relative(direction)).is(block)) fed = true;
            }
            if (!fed) level.setBlockAndUpdate(pos, Blocks.AIR.defaultBlockState());
        }
        // A flowing block that stays checks again 5 ticks later.
        BlockState after = level.getBlockState(pos);
        if (!fluid.isSource() && after.is(block) && level instanceof ServerLevel server) server.scheduleTick(pos, block, 5);
    }
}
