/*
 * The block entity of the transporter rocket, ticked on both sides through the machine base. Its
 * transport logic is not in the tree; this gives the type its entity and its name.
 */
package com.ralvetix.blockentity.machine;

import com.ralvetix.blocks.StationBlockEntitiesSpace;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntityTransporterRocket extends BlockEntityTransporterBase {

    public BlockEntityTransporterRocket(BlockPos pos, BlockState state) {
        // No slots: nothing in the tree reads this machine's inventory yet (least behaviour).
        super(StationBlockEntitiesSpace.TRANSPORTER_ROCKET.get(), pos, state, 0);
    }

    @Override
    protected Component getDefaultName() {
        return Component.translatable("container.transporterRocket");
    }
}
