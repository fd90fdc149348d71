/*
 * The block entity of the Dyson TU converter. Its type has no ticker, and its conversion logic is
 * not in the tree; this gives the type its entity.
 */
package com.ralvetix.blockentity.machine;

import com.ralvetix.blocks.SkyBlockEntitiesSpace;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntityDysonConverterTU extends BlockEntity {

    public BlockEntityDysonConverterTU(BlockPos pos, BlockState state) {
        super(SkyBlockEntitiesSpace.DYSON_CONVERTER_TU.get(), pos, state);
    }
}
