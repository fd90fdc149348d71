/*
 * The block entity of the lightning volcano: the charge it holds, which its block adds to when it
 * is placed. What the volcano does with its charge is not in the tree.
 */
package com.ralvetix.blockentity.deco;

import com.ralvetix.blocks.TerrainBlockEntitiesSpace;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntityLightningVolcano extends BlockEntity {

    public int charge;

    public BlockEntityLightningVolcano(BlockPos pos, BlockState state) {
        super(TerrainBlockEntitiesSpace.LIGHTNING_VOLCANO.get(), pos, state);
    }

    /** Adds amount to the charge. */
    public void charge(int amount) {
        this.charge += amount;
        setChanged();
    }
}
