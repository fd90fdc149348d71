/*
 * The space mod's version of the core's BlockEntityChungus, which ModBlockEntities.CHUNGUS creates in its
 * place (MixinBlockEntityType).
 */
package com.ralvetix.blockentity.machine;

import com.selnera.blockentity.machine.BlockEntityChungus;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntityChungusSpace extends BlockEntityChungus {

    public BlockEntityChungusSpace(BlockPos pos, BlockState state) {
        super(pos, state);
    }
}
