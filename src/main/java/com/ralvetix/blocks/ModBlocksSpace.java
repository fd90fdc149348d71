/*
 * Holds the planet terrain blocks the world generators and the fluid containers read, and the milk
 * reformer machine, each registered with a block item through RalveTix.REG. The tree gives no
 * settings for the terrain, so they get plain stone or loose-ground properties.
 */
package com.ralvetix.blocks;

import com.selnera.registration.Reg;
import com.ralvetix.RalveTix;
import com.ralvetix.blocks.machine.MachineMilkReformer;

import java.util.function.Supplier;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;

public final class ModBlocksSpace {

    private ModBlocksSpace() {}

    /** Rock: mined with a pickaxe. */
    private static BlockBehaviour.Properties rock() {
        return BlockBehaviour.Properties.of().mapColor(MapColor.STONE).strength(1.5F, 10.0F)
                .requiresCorrectToolForDrops().sound(SoundType.STONE);
    }

    /** Loose ground: sand, regolith and clay, dug by hand. */
    private static BlockBehaviour.Properties loose() {
        return BlockBehaviour.Properties.of().mapColor(MapColor.SAND).strength(0.5F).sound(SoundType.GRAVEL);
    }

    private static Reg.Handle<Block> terrain(String name, Supplier<BlockBehaviour.Properties> props) {
        return RalveTix.REG.blockItem(name, Block::new, props);
    }

    public static final Reg.Handle<Block> DUNA_SANDS = terrain("duna_sands", ModBlocksSpace::loose);
    public static final Reg.Handle<Block> DUNA_COBBLE = terrain("duna_cobble", ModBlocksSpace::rock);
    public static final Reg.Handle<Block> DRY_ICE = terrain("dry_ice", ModBlocksSpace::loose);
    public static final Reg.Handle<Block> FERRIC_CLAY = terrain("ferric_clay", ModBlocksSpace::loose);
    public static final Reg.Handle<Block> IKE_STONE = terrain("ike_stone", ModBlocksSpace::rock);
    public static final Reg.Handle<Block> DRES_ROCK = terrain("dres_rock", ModBlocksSpace::rock);
    public static final Reg.Handle<Block> MOHO_REGOLITH = terrain("moho_regolith", ModBlocksSpace::loose);
    public static final Reg.Handle<Block> MOHO_STONE = terrain("moho_stone", ModBlocksSpace::rock);
    public static final Reg.Handle<Block> MINMUS_REGOLITH = terrain("minmus_regolith", ModBlocksSpace::loose);
    public static final Reg.Handle<Block> MINMUS_STONE = terrain("minmus_stone", ModBlocksSpace::rock);
    public static final Reg.Handle<Block> MINMUS_SMOOTH = terrain("minmus_smooth", ModBlocksSpace::rock);
    public static final Reg.Handle<Block> STONE_RESOURCE_CALCIUM = terrain("stone_resource_calcium", ModBlocksSpace::rock);
    public static final Reg.Handle<Block> STONE_RESOURCE_CONGLOMERATE = terrain("stone_resource_conglomerate", ModBlocksSpace::rock);

    /** Its block entity type, MILK_REFORMER in ModBlockEntitiesSpace, is bound to this block. */
    public static final Reg.Handle<MachineMilkReformer> MACHINE_MILK_REFORMER = RalveTix.REG.blockItem("machine_milk_reformer", MachineMilkReformer::new,
            () -> BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(5.0F, 6.0F).requiresCorrectToolForDrops().noOcclusion());
}
