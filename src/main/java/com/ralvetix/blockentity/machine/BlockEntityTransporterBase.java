/*
 * Base of the transporters, the machines that beam cargo between each other; the transporter
 * linker saves and lists them. Transport itself is not in the tree.
 */
package com.ralvetix.blockentity.machine;

import com.selnera.blockentity.BlockEntityMachineBase;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BlockEntityTransporterBase extends BlockEntityMachineBase {

    protected BlockEntityTransporterBase(BlockEntityType<?> type, BlockPos pos, BlockState state, int slotCount) {
        super(type, pos, state, slotCount);
    }
}
