/*
 * The block entity of the station solar panel, ticked on the server through the machine base. Its
 * power logic is not in the tree; this gives the type its entity and its name.
 */
package com.ralvetix.blockentity.machine;

import com.selnera.blockentity.BlockEntityMachineBase;
import com.ralvetix.blocks.StationBlockEntitiesSpace;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntityMachineSolarPanel extends BlockEntityMachineBase {

    public BlockEntityMachineSolarPanel(BlockPos pos, BlockState state) {
        // No slots: nothing in the tree reads this machine's inventory yet (least behaviour).
        super(StationBlockEntitiesSpace.SOLAR_PANEL.get(), pos, state, 0);
    }

    @Override
    protected Component getDefaultName() {
        return Component.translatable("container.machineSolar");
    }
}
