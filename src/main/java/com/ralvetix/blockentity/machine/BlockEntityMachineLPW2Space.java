/*
 * The space mod's version of the core's BlockEntityMachineLPW2, which ModBlockEntities.LPW2 creates in its
 * place (MixinBlockEntityType).
 */
package com.ralvetix.blockentity.machine;

import com.selnera.blockentity.machine.BlockEntityMachineLPW2;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntityMachineLPW2Space extends BlockEntityMachineLPW2 {

    public BlockEntityMachineLPW2Space(BlockPos pos, BlockState state) {
        super(pos, state);
    }
}
