/*
 * The LPW2 engine's block entity, of type ModBlockEntities.LPW2; nothing in the tree says how it works.
 */
package com.selnera.blockentity.machine;

import com.selnera.blocks.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntityMachineLPW2 extends BlockEntity {

    public BlockEntityMachineLPW2(BlockPos pos, BlockState state) {
        super(ModBlockEntities.LPW2.get(), pos, state);
    }
}
