/*
 * The rocket launch pad block. Its block entity ticks on the server with the ticker registered on
 * its type; launching is not in the tree.
 */
package com.ralvetix.blocks.bomb;

import com.selnera.blocks.ITickingBlock;
import com.ralvetix.blockentity.bomb.BlockEntityLaunchPadRocket;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class LaunchPadRocket extends Block implements ITickingBlock {

    public LaunchPadRocket(Properties props) {
        super(props);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new BlockEntityLaunchPadRocket(pos, state);
    }
}
