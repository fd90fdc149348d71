/*
 * The core's blocks.
 */
package com.selnera.blocks;

import com.selnera.blocks.generic.BlockHazardFalling;
import com.selnera.blocks.machine.MachineDiFurnace;
import com.selnera.blocks.machine.MachineDiFurnaceExtension;
import com.selnera.registration.Reg;

import static com.selnera.lib.Library.REG;

import net.minecraft.world.level.block.Block;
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
    /** The oil deposit ore and its unbreakable bedrock form, which the addon's body oils are aliased to. */
    public static final Reg.Handle<Block> ORE_OIL = REG.blockItem("ore_oil", Block::new,
            () -> BlockBehaviour.Properties.of().mapColor(MapColor.STONE).strength(5.0F, 6.0F).requiresCorrectToolForDrops());
    public static final Reg.Handle<Block> ORE_BEDROCK_OIL = REG.blockItem("ore_bedrock_oil", Block::new,
            () -> BlockBehaviour.Properties.of().mapColor(MapColor.STONE).strength(-1.0F, 600000.0F));
    /** Gas blocks released by outgassing ores: no item, no collision, replaced by whatever is placed there. */
    public static final Reg.Handle<Block> GAS_RADON = REG.block("gas_radon", Block::new, ModBlocks::gas);
    public static final Reg.Handle<Block> GAS_ASBESTOS = REG.block("gas_asbestos", Block::new, ModBlocks::gas);

    private static BlockBehaviour.Properties gas() {
        return BlockBehaviour.Properties.of().replaceable().noCollission();
    }
}
