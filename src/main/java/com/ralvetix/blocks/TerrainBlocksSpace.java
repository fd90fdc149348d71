/*
 * Registers the ground blocks of the planets on RalveTix.REG: rocks, silts and sands, roots and
 * tumours, and the polymer planks. FloraBlocksSpace places their items in the blocks tab, and the
 * world generators build the bodies' surfaces from them. The helpers keep the shared rock, loose
 * ground and plank properties in one place.
 */
package com.ralvetix.blocks;

import com.selnera.registration.Reg;
import com.ralvetix.RalveTix;
import com.ralvetix.blocks.generic.BlockFallingTint;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.MapColor;

public final class TerrainBlocksSpace {

    private TerrainBlocksSpace() {}

    public static final Reg.Handle<Block> DUNA_ROCK = rock("duna_rock");
    public static final Reg.Handle<Block> EVE_ROCK = rock("eve_rock");
    public static final Reg.Handle<Block> EVE_SILT = loose("eve_silt");
    public static final Reg.Handle<Block> IKE_REGOLITH = loose("ike_regolith");
    /** The Mun's rock, its world generator's stone. */
    public static final Reg.Handle<Block> MOON_ROCK = rock("moon_rock");
    /** Laythe's silt: loose ground that falls, tinted by its shade. */
    public static final Reg.Handle<Block> LAYTHE_SILT = RalveTix.REG.blockItem("laythe_silt", BlockFallingTint::new, () -> BlockBehaviour.Properties.of()
            .mapColor(MapColor.SAND).strength(0.5F, 0.5F).sound(SoundType.GRAVEL));
    public static final Reg.Handle<Block> LAYTHE_ROOT = RalveTix.REG.blockItem("laythe_root", Block::new,
            () -> BlockBehaviour.Properties.of().mapColor(MapColor.WOOD).strength(0.5F, 1.0F).sound(SoundType.WOOD));
    public static final Reg.Handle<Block> TUMOR = RalveTix.REG.blockItem("tumor", Block::new,
            () -> BlockBehaviour.Properties.of().mapColor(MapColor.PLANT).strength(0.5F, 1.0F).sound(SoundType.GRASS));
    public static final Reg.Handle<Block> RUBBER_SILT = loose("rubber_silt");
    public static final Reg.Handle<Block> VINYL_SAND = loose("vinyl_sand");
    /** Tekto's chloric geyser block, set into its volcanoes by the world generator. */
    public static final Reg.Handle<Block> GEYSIR_CHLORIC = rock("geysir_chloric");
    /** The carbon tetrachloride that stands in Tekto's seas, laid by the world generator; no item, no collision. */
    public static final Reg.Handle<Block> CCL_BLOCK = RalveTix.REG.block("ccl_block", Block::new,
            () -> BlockBehaviour.Properties.of().mapColor(MapColor.WATER).replaceable().noCollission());
    public static final Reg.Handle<Block> VINYL_PLANKS = planks("vinyl_planks");
    public static final Reg.Handle<Block> PVC_PLANKS = planks("pvc_planks");

    /** The placeable liquids: each a source fluid of its own, apart from the shared fluid of the same substance. */
    public static final PlaceableFluid MERCURY_FLUID = liquid("mercury");
    public static final PlaceableFluid BROMINE_FLUID = liquid("bromine");
    public static final PlaceableFluid CCL_FLUID = liquid("ccl");

    /** A liquid that can stand in the world; source() is its still fluid. */
    public record PlaceableFluid(Reg.Handle<Fluid> source) {}

    private static PlaceableFluid liquid(String name) {
        return new PlaceableFluid(RalveTix.REG.entry(Registries.FLUID, name + "_source", Fluid::new));
    }

    /** Hard ground that needs a pickaxe to drop. */
    private static Reg.Handle<Block> rock(String id) {
        return RalveTix.REG.blockItem(id, Block::new, () -> BlockBehaviour.Properties.of().mapColor(MapColor.STONE)
                .strength(1.5F, 10.0F).sound(SoundType.STONE).requiresCorrectToolForDrops());
    }

    /** Loose ground: silts, sands and regolith. */
    private static Reg.Handle<Block> loose(String id) {
        return RalveTix.REG.blockItem(id, Block::new, () -> BlockBehaviour.Properties.of().mapColor(MapColor.SAND)
                .strength(0.5F, 0.5F).sound(SoundType.GRAVEL));
    }

    private static Reg.Handle<Block> planks(String id) {
        return RalveTix.REG.blockItem(id, Block::new, () -> BlockBehaviour.Properties.of().mapColor(MapColor.WOOD)
                .strength(2.0F, 3.0F).sound(SoundType.WOOD).ignitedByLava());
    }
}
