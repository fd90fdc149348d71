/*
 * The combat drop pod block. Its block entity ticks with the pod's own ticker registered on its
 * type; the drop itself is not in the tree.
 */
package com.ralvetix.blocks.bomb;

import com.selnera.blocks.ITickingBlock;
import com.ralvetix.blockentity.bomb.BlockEntityCombatDropPod;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class CombatDropPod extends Block implements ITickingBlock {

    public CombatDropPod(Properties props) {
        super(props);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new BlockEntityCombatDropPod(pos, state);
    }
}
