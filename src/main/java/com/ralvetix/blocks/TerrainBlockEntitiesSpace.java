/*
 * Registers the block-entity type of the lightning volcano, bound to its block in DecoBlocksSpace
 * and looked up only when the supplier builds the type. The type has no ticker: what the volcano
 * does with its charge is not in the tree.
 */
package com.ralvetix.blocks;

import com.selnera.registration.Reg;
import com.ralvetix.RalveTix;
import com.ralvetix.blockentity.deco.BlockEntityLightningVolcano;

import java.util.Set;

import net.minecraft.world.level.block.entity.BlockEntityType;

public final class TerrainBlockEntitiesSpace {

    private TerrainBlockEntitiesSpace() {}

    public static final Reg.BeHandle<BlockEntityLightningVolcano> LIGHTNING_VOLCANO = RalveTix.REG.be("lightning_volcano",
            () -> new BlockEntityType<>(BlockEntityLightningVolcano::new, Set.of(DecoBlocksSpace.LIGHTNING_VOLCANO.get()), null));
}
