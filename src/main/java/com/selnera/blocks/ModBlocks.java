/*
 * The core's blocks.
 */
package com.selnera.blocks;

import com.selnera.blocks.generic.BlockHazardFalling;
import com.selnera.blocks.machine.MachineDiFurnace;
import com.selnera.blocks.machine.MachineDiFurnaceExtension;
import com.selnera.registration.Reg;

import static com.selnera.lib.Library.REG;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;

public final class ModBlocks {

    private ModBlocks() {}

    public static final Reg.Handle<MachineDiFurnace> MACHINE_DIFURNACE = REG.blockItem("machine_difurnace", MachineDiFurnace::new,
            () -> BlockBehaviour.Properties.of().mapColor(MapColor.STONE));
    public static final Reg.Handle<MachineDiFurnaceExtension> MACHINE_DIFURNACE_EXTENSION = REG.blockItem("machine_difurnace_extension", MachineDiFurnaceExtension::new,
            () -> BlockBehaviour.Properties.of().mapColor(MapColor.STONE));
    /** Radioactive sand: falls, and emits a tenth of its raw radiation every 20 ticks. */
    public static final Reg.Handle<BlockHazardFalling> SAND_RADIOACTIVE = REG.blockItem("sand_radioactive", BlockHazardFalling::new,
            () -> BlockBehaviour.Properties.of().mapColor(MapColor.SAND));
}
