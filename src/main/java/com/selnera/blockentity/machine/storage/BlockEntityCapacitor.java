/*
 * The core capacitors' block entity, of type ModBlockEntities.CAPACITOR.
 */
package com.selnera.blockentity.machine.storage;

import com.selnera.blocks.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Adds nothing to the base class except binding it to the CAPACITOR type.
 */
public class BlockEntityCapacitor extends BlockEntityMachineCapacitor {

    public BlockEntityCapacitor(BlockPos pos, BlockState state) {
        // The handle is resolved at construction, so CAPACITOR must already be registered when the
        // first instance is built.
        super(ModBlockEntities.CAPACITOR.get(), pos, state);
    }
}
