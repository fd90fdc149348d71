/*
 * Base for blocks written against the newer game's use hook: the game's useWithoutItem is answered
 * by backport$useWithoutItem, whose result maps onto the game's own.
 */
package com.selnera.backport.compat;

import com.selnera.backport.InteractionResult;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public abstract class BlockCompat extends Block {

    protected BlockCompat(Properties props) {
        super(props);
    }

    @Override
    protected net.minecraft.world.InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        return backport$useWithoutItem(state, level, pos, player, hit) == InteractionResult.SUCCESS
                ? net.minecraft.world.InteractionResult.SUCCESS : net.minecraft.world.InteractionResult.PASS;
    }

    protected InteractionResult backport$useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        return InteractionResult.PASS;
    }
}
