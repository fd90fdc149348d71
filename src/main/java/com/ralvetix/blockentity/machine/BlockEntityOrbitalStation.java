/*
 * The block entity of the orbital station core and of its docking ports (one type serves both),
 * ticked on both sides through the machine base. The docking logic is not in the tree.
 */
package com.ralvetix.blockentity.machine;

import com.selnera.blockentity.BlockEntityMachineBase;
import com.ralvetix.blocks.StationBlockEntitiesSpace;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntityOrbitalStation extends BlockEntityMachineBase {

    public BlockEntityOrbitalStation(BlockPos pos, BlockState state) {
        // No slots: nothing in the tree reads this machine's inventory yet (least behaviour).
        super(StationBlockEntitiesSpace.ORBITAL_STATION.get(), pos, state, 0);
    }

    @Override
    protected Component getDefaultName() {
        return Component.translatable("container.orbitalStation");
    }
}
