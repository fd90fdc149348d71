/*
 * The block entity of the combat drop pod. Its type ticks on both sides through this class's own
 * static tick instead of the machine base's.
 */
package com.ralvetix.blockentity.bomb;

import com.ralvetix.blocks.RocketryBlocksSpace;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntityCombatDropPod extends BlockEntity {

    public BlockEntityCombatDropPod(BlockPos pos, BlockState state) {
        super(RocketryBlocksSpace.COMBAT_DROP_BE.get(), pos, state);
    }

    /** Least behaviour: the tree holds no drop for the pod, so a tick does nothing. */
    public static void tick(Level level, BlockPos pos, BlockState state, BlockEntityCombatDropPod pod) {
    }
}
