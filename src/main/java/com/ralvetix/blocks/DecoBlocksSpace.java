/*
 * Registers the lightning volcano, with its block item, and its block entity type through
 * RalveTix.REG. The type has no ticker: what the volcano does with its charge is a later issue.
 */
package com.ralvetix.blocks;

import com.selnera.registration.Reg;
import com.ralvetix.RalveTix;
import com.ralvetix.blockentity.deco.BlockEntityLightningVolcano;

import java.util.Set;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;

public final class DecoBlocksSpace {

    private DecoBlocksSpace() {}

    public static final Reg.Handle<BlockVolcanoV2> LIGHTNING_VOLCANO = RalveTix.REG.blockItem("lightning_volcano", BlockVolcanoV2::new,
            () -> BlockBehaviour.Properties.of().mapColor(MapColor.STONE).strength(5.0F, 6.0F).requiresCorrectToolForDrops());

    public static final Reg.BeHandle<BlockEntityLightningVolcano> LIGHTNING_VOLCANO_BE = RalveTix.REG.be("lightning_volcano",
            () -> new BlockEntityType<>(BlockEntityLightningVolcano::new, Set.of(LIGHTNING_VOLCANO.get()), null));
}
