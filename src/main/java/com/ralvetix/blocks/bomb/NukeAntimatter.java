/*
 * The antimatter bomb block. Its block entity ticks on the server with the ticker registered on
 * its type. A redstone signal sets it off as an ExplosionAntimatter.
 */
package com.ralvetix.blocks.bomb;

import com.selnera.blocks.ITickingBlock;
import com.ralvetix.blockentity.bomb.BlockEntityNukeAntimatter;
import com.ralvetix.explosion.ExplosionAntimatter;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class NukeAntimatter extends Block implements ITickingBlock {

    /** The blast radius. Least behaviour: nothing in the tree names the bomb's, so it is the 50 the blast's own notes work through. */
    public static final int RADIUS = 50;

    public NukeAntimatter(Properties props) {
        super(props);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new BlockEntityNukeAntimatter(pos, state);
    }

    /** On the server a redstone signal sets the bomb off: it goes, and an antimatter blast of RADIUS digs its crater. */
    @Override
    protected void neighborChanged(BlockState state, Level level, BlockPos pos, Block neighbor, BlockPos fromPos, boolean movedByPiston) {
        if (level.isClientSide() || !level.hasNeighborSignal(pos)) return;
        level.setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
        new ExplosionAntimatter(pos.getX(), pos.getY(), pos.getZ(), level, RADIUS).explode();
    }
}
