/*
 * The space mod's version of the core's BlockEntityCondenserPowered, which ModBlockEntities.CONDENSER_POWERED creates in its
 * place (MixinBlockEntityType).
 */
package com.ralvetix.blockentity.machine;

import com.selnera.blockentity.machine.BlockEntityCondenserPowered;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntityCondenserPoweredSpace extends BlockEntityCondenserPowered {

    public BlockEntityCondenserPoweredSpace(BlockPos pos, BlockState state) {
        super(pos, state);
    }
}
