/*
 * Base of the capacitors' block entities. The code only names the class, to offer the capacitor
 * peripheral on more blocks; nothing in the tree stores energy in it.
 */
package com.selnera.blockentity.machine.storage;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BlockEntityMachineCapacitor extends BlockEntity {

    protected BlockEntityMachineCapacitor(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }
}
