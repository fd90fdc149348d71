/*
 * The block entity of the antimatter bomb, ticked on the server through the machine base. The
 * bomb's own logic is not in the tree; this gives the type its entity and its name.
 */
package com.ralvetix.blockentity.bomb;

import com.selnera.blockentity.BlockEntityMachineBase;
import com.ralvetix.blocks.BombBlocksSpace;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntityNukeAntimatter extends BlockEntityMachineBase {

    public BlockEntityNukeAntimatter(BlockPos pos, BlockState state) {
        // No slots: nothing in the tree reads this machine's inventory yet (least behaviour).
        super(BombBlocksSpace.NUKE_ANTIMATTER_BE.get(), pos, state, 0);
    }

    @Override
    protected Component getDefaultName() {
        return Component.translatable("container.nukeAntimatter");
    }
}
