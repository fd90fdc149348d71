/*
 * Registers the block entity types for six space industry machines on the shared RalveTix.REG
 * registrar. Each type is tied to exactly one block from IndustryBlocksSpace and gets its tick
 * callbacks from BlockEntityMachineBase. Every type is built inside a supplier, so the block
 * handle's get() runs only when that supplier is invoked, and the block it names must already be
 * registered by then.
 */
package com.ralvetix.blocks;

import com.selnera.blockentity.BlockEntityMachineBase;
import com.selnera.registration.Reg;
import com.ralvetix.RalveTix;
import com.ralvetix.blockentity.machine.BlockEntityDishControl;
import com.ralvetix.blockentity.machine.BlockEntityHydroponic;
import com.ralvetix.blockentity.machine.BlockEntityMachineAlkylation;
import com.ralvetix.blockentity.machine.BlockEntityMachineCryoDistill;
import com.ralvetix.blockentity.machine.BlockEntityMachineMagma;
import com.ralvetix.blockentity.machine.BlockEntityMachineVacuumCircuit;

import java.util.Set;

import net.minecraft.world.level.block.entity.BlockEntityType;

public final class IndustryBlockEntitiesSpace {

    private IndustryBlockEntitiesSpace() {}

    /**
     * The registry name matches the block's id, and the type's valid-block set holds only
     * MACHINE_ALKYLATION; like most types here, it ticks on the server side only.
     */
    public static final Reg.BeHandle<BlockEntityMachineAlkylation> ALKYLATION =
            RalveTix.REG.be("machine_alkylation", () -> new BlockEntityType<>(BlockEntityMachineAlkylation::new, Set.of(IndustryBlocksSpace.MACHINE_ALKYLATION.get()), null))
                    .ticksServer(BlockEntityMachineBase::tickServer);

    public static final Reg.BeHandle<BlockEntityMachineCryoDistill> CRYO_DISTILL =
            RalveTix.REG.be("machine_cryo_distill", () -> new BlockEntityType<>(BlockEntityMachineCryoDistill::new, Set.of(IndustryBlocksSpace.MACHINE_CRYO_DISTILL.get()), null))
                    .ticksServer(BlockEntityMachineBase::tickServer);

    public static final Reg.BeHandle<BlockEntityMachineVacuumCircuit> VACUUM_CIRCUIT =
            RalveTix.REG.be("machine_vacuum_circuit", () -> new BlockEntityType<>(BlockEntityMachineVacuumCircuit::new, Set.of(IndustryBlocksSpace.MACHINE_VACUUM_CIRCUIT.get()), null))
                    .ticksServer(BlockEntityMachineBase::tickServer);

    public static final Reg.BeHandle<BlockEntityDishControl> DISH_CONTROL =
            RalveTix.REG.be("dish_control", () -> new BlockEntityType<>(BlockEntityDishControl::new, Set.of(IndustryBlocksSpace.DISH_CONTROL.get()), null))
                    .ticksServer(BlockEntityMachineBase::tickServer);

    /**
     * MAGMA is the only type in this class registered through ticks(client, server), so its block
     * entity also runs tickClient on the client; the others use ticksServer alone.
     */
    public static final Reg.BeHandle<BlockEntityMachineMagma> MAGMA =
            RalveTix.REG.be("machine_magma", () -> new BlockEntityType<>(BlockEntityMachineMagma::new, Set.of(IndustryBlocksSpace.MACHINE_MAGMA.get()), null))
                    .ticks(BlockEntityMachineBase::tickClient, BlockEntityMachineBase::tickServer);

    public static final Reg.BeHandle<BlockEntityHydroponic> HYDROBAY =
            RalveTix.REG.be("hydrobay", () -> new BlockEntityType<>(BlockEntityHydroponic::new, Set.of(IndustryBlocksSpace.HYDROBAY.get()), null))
                    .ticksServer(BlockEntityMachineBase::tickServer);
}
