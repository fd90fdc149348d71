/*
 * The orrery, a decoration block with a block entity whose type registers no ticker. Drawing it is
 * not in the tree.
 */
package com.ralvetix.blocks.deco;

import com.ralvetix.blockentity.deco.BlockEntityOrrery;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class BlockOrrery extends Block implements EntityBlock {

    public BlockOrrery(Properties props) {
        super(props);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new BlockEntityOrrery(pos, state);
    }
}
