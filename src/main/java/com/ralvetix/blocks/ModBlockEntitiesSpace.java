/*
 * Registers the MILK_REFORMER block entity type, bound only to
 * ModBlocksSpace.MACHINE_MILK_REFORMER and ticked on the server through
 * BlockEntityMachineBase.tickServer; the block handle is read lazily inside the type supplier.
 */
package com.ralvetix.blocks;

import com.selnera.blockentity.BlockEntityMachineBase;
import com.selnera.registration.Reg;
import com.ralvetix.RalveTix;
import com.ralvetix.blockentity.machine.BlockEntityMachineMilkReformer;

import java.util.Set;

import net.minecraft.world.level.block.entity.BlockEntityType;

public final class ModBlockEntitiesSpace {
    private ModBlockEntitiesSpace() {}

    public static final Reg.BeHandle<BlockEntityMachineMilkReformer> MILK_REFORMER = RalveTix.REG.be("milk_reformer", () -> new BlockEntityType<>(BlockEntityMachineMilkReformer::new, Set.of(ModBlocksSpace.MACHINE_MILK_REFORMER.get()), null))
            .ticksServer(BlockEntityMachineBase::tickServer);
}
