/*
 * The powered condenser's block entity, of type ModBlockEntities.CONDENSER_POWERED; nothing in the tree says how it works.
 */
package com.selnera.blockentity.machine;

import com.selnera.blocks.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntityCondenserPowered extends BlockEntity {

    public BlockEntityCondenserPowered(BlockPos pos, BlockState state) {
        super(ModBlockEntities.CONDENSER_POWERED.get(), pos, state);
    }
}
