/*
 * The block entity of the cryogenic distiller, ticked on the server through the machine base. Its
 * recipe processing is not in the tree; this gives the type its entity and its name.
 */
package com.ralvetix.blockentity.machine;

import com.selnera.blockentity.BlockEntityMachineBase;
import com.ralvetix.blocks.IndustryBlockEntitiesSpace;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntityMachineCryoDistill extends BlockEntityMachineBase {

    public BlockEntityMachineCryoDistill(BlockPos pos, BlockState state) {
        // No slots: nothing in the tree reads this machine's inventory yet (least behaviour).
        super(IndustryBlockEntitiesSpace.CRYO_DISTILL.get(), pos, state, 0);
    }

    @Override
    protected Component getDefaultName() {
        return Component.translatable("container.machineCryoDistill");
    }
}
