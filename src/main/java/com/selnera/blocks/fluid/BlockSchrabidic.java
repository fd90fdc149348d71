/*
 * The schrabidic acid block. Entities inside are held back as in a web; a neighbour update
 * schedules a flow step while the block is still in place.
 */
package com.selnera.blocks.fluid;

import com.selnera.backport.InsideBlockEffectApplier;
import com.selnera.backport.Orientation;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

import org.jspecify.annotations.Nullable;

public class BlockSchrabidic extends BlockFluidClassicBase {

    public BlockSchrabidic(ClassicFluid fluid, Properties props) {
        super(fluid, props);
    }

    /** Slows the entity to a quarter, as a web does. */
    public void entityInside(BlockState state, Level level, BlockPos pos, Entity entity, InsideBlockEffectApplier effects, boolean precise) {
        entity.setDeltaMovement(entity.getDeltaMovement().scale(0.25));
    }

    @Override
    public void neighborChanged(BlockState state, Level level, BlockPos pos, Block neighbor, @Nullable Orientation orientation, boolean movedByPiston) {
        if (level.getBlockState(pos).is(this) && level instanceof ServerLevel server) server.scheduleTick(pos, this, 5);
    }
}
