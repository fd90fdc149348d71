/*
 * The block entity of the orrery, a decoration whose type has no ticker. Drawing the orrery is not in
 * the tree; this gives the type its entity.
 */
package com.ralvetix.blockentity.deco;

import com.ralvetix.blocks.SkyBlockEntitiesSpace;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntityOrrery extends BlockEntity {

    public BlockEntityOrrery(BlockPos pos, BlockState state) {
        super(SkyBlockEntitiesSpace.ORRERY.get(), pos, state);
    }
}
