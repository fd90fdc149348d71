/*
 * The block entity of the xenon thruster, ticked on both sides through the machine base. It holds
 * the stored HE power and the fluid tanks that the thruster's look overlay reads. The thrust logic
 * is not in the tree.
 */
package com.ralvetix.blockentity.machine;

import com.selnera.blockentity.BlockEntityMachineBase;
import com.selnera.inventory.fluid.tank.FluidTankNTM;
import com.ralvetix.blocks.StationBlockEntitiesSpace;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntityXenonThruster extends BlockEntityMachineBase {

    /** Stored HE power; starts empty. */
    public long power;
    /** No tank types or sizes are named in the tree yet, so there are none (least behaviour). */
    public final FluidTankNTM[] tanks = new FluidTankNTM[0];

    public BlockEntityXenonThruster(BlockPos pos, BlockState state) {
        // No slots: nothing in the tree reads this machine's inventory yet (least behaviour).
        super(StationBlockEntitiesSpace.XENON_THRUSTER.get(), pos, state, 0);
    }

    /** Least behaviour: the station's heading is not in the tree, so the thruster counts as prograde. */
    public boolean isFacingPrograde() {
        return true;
    }

    @Override
    protected Component getDefaultName() {
        return Component.translatable("container.xenonThruster");
    }
}
