/*
 * The block entity of the Dyson anatmogenesis converter, ticked on both sides through the machine
 * base. Its conversion logic is not in the tree; this gives the type its entity and its name.
 */
package com.ralvetix.blockentity.machine;

import com.selnera.blockentity.BlockEntityMachineBase;
import com.ralvetix.blocks.SkyBlockEntitiesSpace;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntityDysonConverterAnatmogenesis extends BlockEntityMachineBase {

    public BlockEntityDysonConverterAnatmogenesis(BlockPos pos, BlockState state) {
        // No slots: nothing in the tree reads this machine's inventory yet (least behaviour).
        super(SkyBlockEntitiesSpace.DYSON_CONVERTER_ANATMOGENESIS.get(), pos, state, 0);
    }

    @Override
    protected Component getDefaultName() {
        return Component.translatable("container.dysonConverterAnatmogenesis");
    }
}
