/*
 * The core's blocks.
 */
package com.selnera.blocks;

import com.selnera.blocks.bomb.BlockVolcano;
import com.selnera.blocks.generic.BlockHazardFalling;
import com.selnera.blocks.generic.BlockPlushie;
import com.selnera.blocks.machine.MachineChungus;
import com.selnera.blocks.machine.MachineCondenserPowered;
import com.selnera.blocks.machine.MachineDiFurnace;
import com.selnera.blocks.machine.MachineDiFurnaceExtension;
import com.selnera.blocks.multiblock.BlockMultiblockCell;
import com.selnera.registration.Reg;

import static com.selnera.lib.Library.REG;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;

public final class ModBlocks {

    private ModBlocks() {}

    public static final Reg.Handle<com.selnera.blocks.network.pneumatic.PneumoTubeBlock> PNEUMATIC_TUBE = REG.blockItem("pneumatic_tube",
            com.selnera.blocks.network.pneumatic.PneumoTubeBlock::new, () -> BlockBehaviour.Properties.of().mapColor(MapColor.STONE));
    public static final Reg.Handle<MachineDiFurnace> MACHINE_DIFURNACE = REG.blockItem("machine_difurnace", MachineDiFurnace::new,
            () -> BlockBehaviour.Properties.of().mapColor(MapColor.STONE));
    public static final Reg.Handle<MachineDiFurnaceExtension> MACHINE_DIFURNACE_EXTENSION = REG.blockItem("machine_difurnace_extension", MachineDiFurnaceExtension::new,
            () -> BlockBehaviour.Properties.of().mapColor(MapColor.STONE));
    /** The refueler, whose tank the look overlay shows. */
    public static final Reg.Handle<com.selnera.blocks.machine.BlockRefueler> MACHINE_REFUELER = REG.blockItem("machine_refueler", com.selnera.blocks.machine.BlockRefueler::new,
            () -> BlockBehaviour.Properties.of().mapColor(MapColor.METAL));
    public static final Reg.Handle<MachineChungus> MACHINE_CHUNGUS = REG.blockItem("machine_chungus", MachineChungus::new, ModBlocks::stone);
    public static final Reg.Handle<MachineCondenserPowered> MACHINE_CONDENSER_POWERED = REG.blockItem("machine_condenser_powered", MachineCondenserPowered::new, ModBlocks::stone);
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

    /** Resource stones that lie in strata and caves of the celestial bodies, and the sulfur cave dripstones. */
    public static final Reg.Handle<Block> STONE_RESOURCE_HEMATITE = REG.blockItem("stone_resource_hematite", Block::new, ModBlocks::stone);
    public static final Reg.Handle<Block> STONE_RESOURCE_BAUXITE = REG.blockItem("stone_resource_bauxite", Block::new, ModBlocks::stone);
    public static final Reg.Handle<Block> STONE_RESOURCE_MALACHITE = REG.blockItem("stone_resource_malachite", Block::new, ModBlocks::stone);
    public static final Reg.Handle<Block> STONE_RESOURCE_SULFUR = REG.blockItem("stone_resource_sulfur", Block::new, ModBlocks::stone);
    public static final Reg.Handle<Block> STALACTITE_SULFUR = REG.blockItem("stalactite_sulfur", Block::new,
            () -> BlockBehaviour.Properties.of().mapColor(MapColor.SAND).strength(0.5F).noOcclusion());
    public static final Reg.Handle<Block> STALAGMITE_SULFUR = REG.blockItem("stalagmite_sulfur", Block::new,
            () -> BlockBehaviour.Properties.of().mapColor(MapColor.SAND).strength(0.5F).noOcclusion());
    /** The schrabidic acid fluid, whose block is SCHRABIDIC_BLOCK. */
    public static final com.selnera.blocks.fluid.ClassicFluid SCHRABIDIC =
            new com.selnera.blocks.fluid.ClassicFluid(new com.selnera.blocks.fluid.ClassicFluid.Spec(() -> ModBlocks.SCHRABIDIC_BLOCK.get()));
    /** Fluid blocks that world generation counts as water. */
    public static final Reg.Handle<Block> SULFURIC_ACID_BLOCK = REG.block("sulfuric_acid_block", Block::new, ModBlocks::fluid);
    public static final Reg.Handle<Block> SCHRABIDIC_BLOCK = REG.block("schrabidic_block",
            props -> new com.selnera.blocks.fluid.BlockSchrabidic(SCHRABIDIC, props), ModBlocks::fluid);
    /** Deep rock and the deposits set into it low in the world, and the rare ores decoration places. */
    public static final Reg.Handle<Block> STONE_DEPTH = REG.blockItem("stone_depth", Block::new, ModBlocks::ore);
    public static final Reg.Handle<Block> CLUSTER_DEPTH_IRON = REG.blockItem("cluster_depth_iron", Block::new, ModBlocks::ore);
    public static final Reg.Handle<Block> CLUSTER_DEPTH_TITANIUM = REG.blockItem("cluster_depth_titanium", Block::new, ModBlocks::ore);
    public static final Reg.Handle<Block> CLUSTER_DEPTH_TUNGSTEN = REG.blockItem("cluster_depth_tungsten", Block::new, ModBlocks::ore);
    public static final Reg.Handle<Block> ORE_DEPTH_CINNABAR = REG.blockItem("ore_depth_cinnabar", Block::new, ModBlocks::ore);
    public static final Reg.Handle<Block> ORE_DEPTH_ZIRCONIUM = REG.blockItem("ore_depth_zirconium", Block::new, ModBlocks::ore);
    public static final Reg.Handle<Block> ORE_DEPTH_BORAX = REG.blockItem("ore_depth_borax", Block::new, ModBlocks::ore);
    public static final Reg.Handle<com.selnera.blocks.generic.BlockBedrockOre> ORE_BEDROCK = REG.block("ore_bedrock",
            com.selnera.blocks.generic.BlockBedrockOre::new, () -> BlockBehaviour.Properties.of().mapColor(MapColor.STONE).strength(-1.0F, 600000.0F));
    public static final Reg.Handle<Block> ORE_ALEXANDRITE = REG.blockItem("ore_alexandrite", Block::new, ModBlocks::ore);
    /** Basalt, which the bodies' generators look up by id. */
    public static final Reg.Handle<Block> BASALT = REG.blockItem("basalt", Block::new, ModBlocks::stone);
    /** The keyhole stone celestial decoration sets deep in the ground, found by its id "hbm:stone_keyhole". */
    public static final Reg.Handle<Block> STONE_KEYHOLE = REG.blockItem("stone_keyhole", Block::new, ModBlocks::stone);
    /** The Mun's loose ground, which the Mun's generator lays over its rock. */
    public static final Reg.Handle<Block> MOON_TURF = REG.blockItem("moon_turf", Block::new,
            () -> BlockBehaviour.Properties.of().mapColor(MapColor.SAND).strength(0.5F));
    /** Moho's volcano core, and the basalt ores and nether geyser Moho's decoration places (some found by id). */
    public static final Reg.Handle<BlockVolcano> VOLCANO_CORE = REG.blockItem("volcano_core", BlockVolcano::new, ModBlocks::stone);
    public static final Reg.Handle<Block> ORE_BASALT_SULFUR = REG.blockItem("ore_basalt_sulfur", Block::new, ModBlocks::ore);
    public static final Reg.Handle<Block> ORE_BASALT_FLUORITE = REG.blockItem("ore_basalt_fluorite", Block::new, ModBlocks::ore);
    public static final Reg.Handle<Block> ORE_BASALT_ASBESTOS = REG.blockItem("ore_basalt_asbestos", Block::new, ModBlocks::ore);
    public static final Reg.Handle<Block> ORE_BASALT_GEM = REG.blockItem("ore_basalt_gem", Block::new, ModBlocks::ore);
    public static final Reg.Handle<Block> ORE_BASALT_MOLYSITE = REG.blockItem("ore_basalt_molysite", Block::new, ModBlocks::ore);
    public static final Reg.Handle<Block> GEYSIR_NETHER = REG.blockItem("geysir_nether", Block::new, ModBlocks::stone);
    /** Slaked sellafield rock, and the dead plant, grass and flower that oil cracks leave behind. */
    public static final Reg.Handle<Block> SELLAFIELD_SLAKED = REG.blockItem("sellafield_slaked", Block::new, ModBlocks::stone);
    public static final Reg.Handle<Block> PLANT_DEAD = REG.blockItem("plant_dead", Block::new, ModBlocks::plant);
    public static final Reg.Handle<Block> PLANT_DEAD_GRASS = REG.blockItem("plant_dead_grass", Block::new, ModBlocks::plant);
    public static final Reg.Handle<Block> PLANT_DEAD_FLOWER = REG.blockItem("plant_dead_flower", Block::new, ModBlocks::plant);
    /** Volcanic lava, which antimatter craters leave in their floors. */
    public static final Reg.Handle<Block> VOLCANIC_LAVA_BLOCK = REG.block("volcanic_lava_block", Block::new, ModBlocks::fluid);
    /** The press, whose block entity crushes what it holds. */
    public static final Reg.Handle<com.selnera.blocks.machine.MachinePress> MACHINE_PRESS = REG.blockItem("machine_press", com.selnera.blocks.machine.MachinePress::new,
            () -> BlockBehaviour.Properties.of().mapColor(MapColor.METAL));
    /** The excavator, the recipe viewer's catalyst for bedrock drilling. Least behaviour: a plain block until its machine is written. */
    public static final Reg.Handle<Block> MACHINE_EXCAVATOR = REG.blockItem("machine_excavator", Block::new,
            () -> BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(5.0F, 6.0F));
    /** A plushie, whose block entity keeps its type. */
    public static final Reg.Handle<BlockPlushie> PLUSHIE = REG.blockItem("plushie", BlockPlushie::new,
            () -> BlockBehaviour.Properties.of().strength(0.5F).noOcclusion());
    /** The cells a multiblock's core claims around itself; no item. */
    public static final Reg.Handle<BlockMultiblockCell> MULTIBLOCK_CELL = REG.block("multiblock_cell", BlockMultiblockCell::new,
            () -> BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(5.0F, 6.0F).noOcclusion());

    private static BlockBehaviour.Properties plant() {
        return BlockBehaviour.Properties.of().mapColor(MapColor.PLANT).noCollission().instabreak().replaceable();
    }

    private static BlockBehaviour.Properties stone() {
        return BlockBehaviour.Properties.of().mapColor(MapColor.STONE).strength(1.5F, 10.0F).requiresCorrectToolForDrops();
    }

    private static BlockBehaviour.Properties ore() {
        return BlockBehaviour.Properties.of().mapColor(MapColor.STONE).strength(3.0F, 6.0F).requiresCorrectToolForDrops();
    }

    private static BlockBehaviour.Properties fluid() {
        return BlockBehaviour.Properties.of().mapColor(MapColor.WATER).replaceable().noCollission();
    }

    private static BlockBehaviour.Properties gas() {
        return BlockBehaviour.Properties.of().replaceable().noCollission();
    }
}
