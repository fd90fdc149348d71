/*
 * The refueler's block, holding a BlockEntityRefueler.
 */
package com.selnera.blocks.machine;

import com.selnera.blockentity.machine.BlockEntityRefueler;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Implementing EntityBlock makes the game give each placed refueler its own block entity, which
 * newBlockEntity supplies.
 */
public class BlockRefueler extends Block implements EntityBlock {

    public BlockRefueler(Properties props) {
        super(props);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // Each call builds a fresh entity bound to this position and state, so no two refuelers
        // share one.
        return new BlockEntityRefueler(pos, state);
    }
}
