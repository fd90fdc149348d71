/*
 * The block entity of the HTRF4 Neo engine, ticked on both sides through the machine base. Its
 * thrust logic is not in the tree; this gives the type its entity and its name.
 */
package com.ralvetix.blockentity.machine;

import com.selnera.blockentity.BlockEntityMachineBase;
import com.ralvetix.blocks.StationBlockEntitiesSpace;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntityMachineHTRNeo extends BlockEntityMachineBase {

    public BlockEntityMachineHTRNeo(BlockPos pos, BlockState state) {
        // No slots: nothing in the tree reads this machine's inventory yet (least behaviour).
        super(StationBlockEntitiesSpace.HTRF4_NEO.get(), pos, state, 0);
    }

    @Override
    protected Component getDefaultName() {
        return Component.translatable("container.machineHTRF4Neo");
    }
}
