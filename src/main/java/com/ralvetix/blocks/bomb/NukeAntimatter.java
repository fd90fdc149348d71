/*
 * The antimatter bomb block. Its block entity ticks on the server with the ticker registered on
 * its type; detonation is a later issue.
 */
package com.ralvetix.blocks.bomb;

import com.selnera.blocks.ITickingBlock;
import com.ralvetix.blockentity.bomb.BlockEntityNukeAntimatter;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class NukeAntimatter extends Block implements ITickingBlock {

    public NukeAntimatter(Properties props) {
        super(props);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new BlockEntityNukeAntimatter(pos, state);
    }
}
