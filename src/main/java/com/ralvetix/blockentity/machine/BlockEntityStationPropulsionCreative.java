/*
 * The block entity of the creative station propulsion block. Its type ticks on the server through
 * this class's own tickServer instead of the machine base's.
 */
package com.ralvetix.blockentity.machine;

import com.ralvetix.blocks.StationBlockEntitiesSpace;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntityStationPropulsionCreative extends BlockEntity {

    public BlockEntityStationPropulsionCreative(BlockPos pos, BlockState state) {
        super(StationBlockEntitiesSpace.PROPULSION_CREATIVE.get(), pos, state);
    }

    /** Least behaviour: the propulsion it gives the station is not in the tree, so a tick does nothing. */
    public void tickServer() {
    }
}
