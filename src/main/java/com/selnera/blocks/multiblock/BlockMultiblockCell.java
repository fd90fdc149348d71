/*
 * A cell of a multiblock: the block a structure's core places on each position it claims, so
 * that nothing else takes the room. Removing a cell takes the rest of the structure with it
 * (BlockMultiblockCore).
 */
package com.selnera.blocks.multiblock;

import com.selnera.interfaces.IToolable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.jspecify.annotations.Nullable;

public class BlockMultiblockCell extends Block implements IToolable {

    public BlockMultiblockCell(Properties props) {
        super(props);
    }

    @Override
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        if (!(newState.getBlock() instanceof BlockMultiblockCell)) BlockMultiblockCore.tearDown(level, pos);
    }

    /** Least behaviour: a cell takes no tool use itself. */
    @Override
    public boolean onScrew(Level level, Player player, BlockPos pos, @Nullable Direction side, Vec3 hit, ToolType tool) {
        return false;
    }
}
