/*
 * The block entity of the Dyson swarm receiver, ticked on both sides through the machine base. It
 * gives the type its entity, its name and the beam state its renderer reads. Least behaviour: nothing
 * in the tree says how a receiver receives, so nothing sets that state but the code that holds it.
 */
package com.ralvetix.blockentity.machine;

import com.selnera.blockentity.BlockEntityMachineBase;
import com.ralvetix.blocks.SkyBlockEntitiesSpace;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntityDysonReceiver extends BlockEntityMachineBase {

    /** True while the receiver is receiving; its renderer draws the beam only then. */
    public boolean isReceiving;
    /** The beam's length in blocks. */
    public int beamLength;

    public BlockEntityDysonReceiver(BlockPos pos, BlockState state) {
        // No slots: nothing in the tree reads this machine's inventory yet (least behaviour).
        super(SkyBlockEntitiesSpace.DYSON_RECEIVER.get(), pos, state, 0);
    }

    @Override
    protected Component getDefaultName() {
        return Component.translatable("container.dysonReceiver");
    }
}
