/*
 * The air vent's block entity, which the air pump peripheral reads. Pumping air is not in the
 * tree.
 */
package com.ralvetix.blockentity.machine;

import com.ralvetix.blocks.AtmosphereBlocksSpace;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntityAirPump extends BlockEntity {

    public BlockEntityAirPump(BlockPos pos, BlockState state) {
        super(AtmosphereBlocksSpace.AIR_PUMP.get(), pos, state);
    }
}
