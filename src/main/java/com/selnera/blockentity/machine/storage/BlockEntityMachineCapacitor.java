/*
 * Base of the capacitors' block entities: the HE stored, up to the block's maxPower. The core
 * offers the capacitor peripheral on it.
 */
package com.selnera.blockentity.machine.storage;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BlockEntityMachineCapacitor extends BlockEntity {

    public long power;

    protected BlockEntityMachineCapacitor(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }
}
