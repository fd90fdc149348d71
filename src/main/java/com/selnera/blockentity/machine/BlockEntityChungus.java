/*
 * The Chungus steam turbine's block entity, of type ModBlockEntities.CHUNGUS; nothing in the tree says how it works.
 */
package com.selnera.blockentity.machine;

import com.selnera.blocks.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntityChungus extends BlockEntity {

    public BlockEntityChungus(BlockPos pos, BlockState state) {
        super(ModBlockEntities.CHUNGUS.get(), pos, state);
    }
}
