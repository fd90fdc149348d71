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

public final class ModBlockEntities {

    private ModBlockEntities() {}

    public static final Reg.BeHandle<com.selnera.blockentity.network.pneumatic.BlockEntityPneumoTube> PNEUMATIC_TUBE = REG.be("pneumatic_tube",
            () -> new BlockEntityType<>(com.selnera.blockentity.network.pneumatic.BlockEntityPneumoTube::new, Set.of(ModBlocks.PNEUMATIC_TUBE.get()), null));
    public static final Reg.BeHandle<BlockEntityDiFurnace> DIFURNACE = REG.be("difurnace",
            () -> new BlockEntityType<>(BlockEntityDiFurnace::new, Set.of(ModBlocks.MACHINE_DIFURNACE.get()), null))
            .ticksServer(BlockEntityMachineBase::tickServer);
    public static final Reg.BeHandle<BlockEntityDiFurnaceExtension> DIFURNACE_EXTENSION = REG.be("difurnace_extension",
            () -> new BlockEntityType<>(BlockEntityDiFurnaceExtension::new, Set.of(ModBlocks.MACHINE_DIFURNACE_EXTENSION.get()), null));
    public static final Reg.BeHandle<com.selnera.blockentity.machine.BlockEntityMachinePress> PRESS = REG.be("press",
            () -> new BlockEntityType<>(com.selnera.blockentity.machine.BlockEntityMachinePress::new, Set.of(ModBlocks.MACHINE_PRESS.get()), null))
            .ticksServer(BlockEntityMachineBase::tickServer);
    public static final Reg.BeHandle<BlockEntityPlushie> PLUSHIE = REG.be("plushie",
            () -> new BlockEntityType<>(BlockEntityPlushie::new, Set.of(ModBlocks.PLUSHIE.get()), null));
}
