/*
 * The core's block entity types.
 */
package com.selnera.blocks;

import com.selnera.blockentity.BlockEntityMachineBase;
import com.selnera.blockentity.BlockEntityPlushie;
import com.selnera.blockentity.machine.BlockEntityDiFurnace;
import com.selnera.blockentity.machine.BlockEntityDiFurnaceExtension;
import com.selnera.registration.Reg;

import static com.selnera.lib.Library.REG;

import java.util.Set;

import net.minecraft.world.level.block.entity.BlockEntityType;

/**
 * Each type is built lazily by its supplier. The valid-block sets call ModBlocks handles inside
 * that supplier, so those blocks must already be registered when the supplier runs.
 */
public final class ModBlockEntities {

    private ModBlockEntities() {}

    /**
     * In each constructor, the third argument null passes no data-fixer type for saved data.
     */
    public static final Reg.BeHandle<com.selnera.blockentity.network.pneumatic.BlockEntityPneumoTube> PNEUMATIC_TUBE = REG.be("pneumatic_tube",
            () -> new BlockEntityType<>(com.selnera.blockentity.network.pneumatic.BlockEntityPneumoTube::new, Set.of(ModBlocks.PNEUMATIC_TUBE.get()), null));
    /**
     * ticksServer binds BlockEntityMachineBase::tickServer as this type's server ticker.
     * ITickingBlock.getTicker looks it up through Reg.ticker for the level's side.
     */
    public static final Reg.BeHandle<BlockEntityDiFurnace> DIFURNACE = REG.be("difurnace",
            () -> new BlockEntityType<>(BlockEntityDiFurnace::new, Set.of(ModBlocks.MACHINE_DIFURNACE.get()), null))
            .ticksServer(BlockEntityMachineBase::tickServer);
    public static final Reg.BeHandle<BlockEntityDiFurnaceExtension> DIFURNACE_EXTENSION = REG.be("difurnace_extension",
            () -> new BlockEntityType<>(BlockEntityDiFurnaceExtension::new, Set.of(ModBlocks.MACHINE_DIFURNACE_EXTENSION.get()), null));
    /**
     * The press also gets a server ticker, so its tickServer runs every server tick and uses up
     * one input item per tick while the slot holds any.
     */
    public static final Reg.BeHandle<com.selnera.blockentity.machine.BlockEntityMachinePress> PRESS = REG.be("press",
            () -> new BlockEntityType<>(com.selnera.blockentity.machine.BlockEntityMachinePress::new, Set.of(ModBlocks.MACHINE_PRESS.get()), null))
            .ticksServer(BlockEntityMachineBase::tickServer);
    /**
     * No ticker is registered, so the refueler's tank changes only when other code sets it.
     */
    public static final Reg.BeHandle<com.selnera.blockentity.machine.BlockEntityRefueler> REFUELER = REG.be("refueler",
            () -> new BlockEntityType<>(com.selnera.blockentity.machine.BlockEntityRefueler::new, Set.of(ModBlocks.MACHINE_REFUELER.get()), null));
    /** Least behaviour: the tree registers no core capacitor or LPW2 block, so no block is valid. */
    public static final Reg.BeHandle<com.selnera.blockentity.machine.storage.BlockEntityCapacitor> CAPACITOR = REG.be("capacitor",
            () -> new BlockEntityType<>(com.selnera.blockentity.machine.storage.BlockEntityCapacitor::new, Set.of(), null));
    public static final Reg.BeHandle<com.selnera.blockentity.machine.BlockEntityMachineLPW2> LPW2 = REG.be("machine_lpw2",
            () -> new BlockEntityType<>(com.selnera.blockentity.machine.BlockEntityMachineLPW2::new, Set.of(), null));
    /**
     * The Chungus and the powered condenser are plain block entities with no ticker. Their types
     * only tie the block to an entity.
     */
    public static final Reg.BeHandle<com.selnera.blockentity.machine.BlockEntityChungus> CHUNGUS = REG.be("chungus",
            () -> new BlockEntityType<>(com.selnera.blockentity.machine.BlockEntityChungus::new, Set.of(ModBlocks.MACHINE_CHUNGUS.get()), null));
    public static final Reg.BeHandle<com.selnera.blockentity.machine.BlockEntityCondenserPowered> CONDENSER_POWERED = REG.be("condenser_powered",
            () -> new BlockEntityType<>(com.selnera.blockentity.machine.BlockEntityCondenserPowered::new, Set.of(ModBlocks.MACHINE_CONDENSER_POWERED.get()), null));
    /**
     * The plushie keeps just its type field. No ticker is bound.
     */
    public static final Reg.BeHandle<BlockEntityPlushie> PLUSHIE = REG.be("plushie",
            () -> new BlockEntityType<>(BlockEntityPlushie::new, Set.of(ModBlocks.PLUSHIE.get()), null));
    /**
     * The registry name "ore_bedrock" matches the block ORE_BEDROCK, which is its only valid
     * block. No ticker is bound, so its ore, fluid, colour and tier change only when set from
     * outside.
     */
    public static final Reg.BeHandle<com.selnera.blockentity.BlockEntityBedrockOre> BEDROCK_ORE = REG.be("ore_bedrock",
            () -> new BlockEntityType<>(com.selnera.blockentity.BlockEntityBedrockOre::new, Set.of(ModBlocks.ORE_BEDROCK.get()), null));
}
