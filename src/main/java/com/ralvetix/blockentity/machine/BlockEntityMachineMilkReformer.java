/*
 * The block entity of the milk reformer, ticked on the server through the machine base. Its
 * machine logic is not in the tree; this gives the type its entity and its name.
 */
package com.ralvetix.blockentity.machine;

import com.selnera.blockentity.BlockEntityMachineBase;
import com.ralvetix.blocks.ModBlockEntitiesSpace;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntityMachineMilkReformer extends BlockEntityMachineBase {

    /** mB of emilk, cmilk and cream made from 100 mB of milk. Least behaviour: nothing in the tree gives the split, so 100 mB is split nearly evenly. */
    public static int[] OUTPUTS = {34, 33, 33};

    public BlockEntityMachineMilkReformer(BlockPos pos, BlockState state) {
        // No slots: nothing in the tree reads this machine's inventory yet (least behaviour).
        super(ModBlockEntitiesSpace.MILK_REFORMER.get(), pos, state, 0);
    }

    @Override
    protected Component getDefaultName() {
        return Component.translatable("container.machineMilkReformer");
    }
}
