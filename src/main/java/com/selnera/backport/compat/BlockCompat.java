/*
 * Base for blocks written against the newer game's hooks: the game's useWithoutItem is answered by
 * backport$useWithoutItem, whose result maps onto the game's own, and its neighbour update by the
 * newer neighborChanged with its orientation.
 */
package com.selnera.backport.compat;

import com.selnera.backport.InteractionResult;
import com.selnera.backport.Orientation;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import org.jspecify.annotations.Nullable;

public abstract class BlockCompat extends Block {

    protected BlockCompat(Properties props) {
        super(props);
    }

    @Override
    protected net.minecraft.world.InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        return backport$useWithoutItem(state, level, pos, player, hit) == InteractionResult.SUCCESS
                ? net.minecraft.world.InteractionResult.SUCCESS : net.minecraft.world.InteractionResult.PASS;
    }

    @Override
    protected void neighborChanged(BlockState state, Level level, BlockPos pos, Block neighbor, BlockPos fromPos, boolean movedByPiston) {
        neighborChanged(state, level, pos, neighbor, (Orientation) null, movedByPiston);
    }

    /** A neighbour changed, in the newer game's form; the game line here sends no orientation. */
    protected void neighborChanged(BlockState state, Level level, BlockPos pos, Block neighbor, @Nullable Orientation orientation, boolean movedByPiston) {}

    protected InteractionResult backport$useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        return InteractionResult.PASS;
    }
}
