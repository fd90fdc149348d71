/*
 * Registers the lightning volcano, with its block item, through RalveTix.REG. Its block-entity
 * type is in TerrainBlockEntitiesSpace.
 */
package com.ralvetix.blocks;

import com.selnera.registration.Reg;
import com.ralvetix.RalveTix;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;

public final class DecoBlocksSpace {

    private DecoBlocksSpace() {}

    public static final Reg.Handle<BlockVolcanoV2> LIGHTNING_VOLCANO = RalveTix.REG.blockItem("lightning_volcano", BlockVolcanoV2::new,
            () -> BlockBehaviour.Properties.of().mapColor(MapColor.STONE).strength(5.0F, 6.0F).requiresCorrectToolForDrops());
}
