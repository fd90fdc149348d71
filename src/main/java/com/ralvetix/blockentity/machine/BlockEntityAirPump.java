/*
 * Base of the air pump's block entity, which the air pump peripheral reads. The air vent has no
 * block entity type yet; pumping air is not in the tree.
 */
package com.ralvetix.blockentity.machine;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BlockEntityAirPump extends BlockEntity {

    protected BlockEntityAirPump(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }
}
