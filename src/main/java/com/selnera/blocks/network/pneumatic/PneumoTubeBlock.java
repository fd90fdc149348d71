/*
 * The pneumatic tube block: it holds a BlockEntityPneumoTube.
 */
package com.selnera.blocks.network.pneumatic;

import com.selnera.blockentity.network.pneumatic.BlockEntityPneumoTube;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class PneumoTubeBlock extends Block implements EntityBlock {

    public PneumoTubeBlock(Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new BlockEntityPneumoTube(pos, state);
    }

    /** Re-links the tube at pos with its neighbours. Least behaviour: there are no tube networks yet, so there is nothing to re-link. */
    public static void refreshConnections(Level level, BlockPos pos) {
    }
}
