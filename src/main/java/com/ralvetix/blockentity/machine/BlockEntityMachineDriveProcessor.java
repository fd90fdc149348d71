/*
 * The block entity of the drive processor, ticked on the server through the machine base. Its
 * processing logic is not in the tree; this gives the type its entity and its name.
 */
package com.ralvetix.blockentity.machine;

import com.selnera.blockentity.BlockEntityMachineBase;
import com.ralvetix.blocks.RocketryBlocksSpace;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntityMachineDriveProcessor extends BlockEntityMachineBase {

    public BlockEntityMachineDriveProcessor(BlockPos pos, BlockState state) {
        // No slots: nothing in the tree reads this machine's inventory yet (least behaviour).
        super(RocketryBlocksSpace.DRIVE_PROCESSOR_BE.get(), pos, state, 0);
    }

    @Override
    protected Component getDefaultName() {
        return Component.translatable("container.machineDriveProcessor");
    }
}
