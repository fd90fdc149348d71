/*
 * The refueler's block entity: a fuel tank, empty until filled. Nothing in the tree fills vehicles from it.
 */
package com.selnera.blockentity.machine;

import com.selnera.blocks.ModBlockEntities;
import com.selnera.inventory.fluid.tank.FluidTankNTM;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;

public class BlockEntityRefueler extends BlockEntity {

    /** Least behaviour: the tank's size is not named in the tree. */
    public final FluidTankNTM tank = new FluidTankNTM(Fluids.EMPTY, 24_000);

    public BlockEntityRefueler(BlockPos pos, BlockState state) {
        super(ModBlockEntities.REFUELER.get(), pos, state);
    }
}
