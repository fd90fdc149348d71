/*
 * Lets a hand drill strip a single dummy cell from a press or electric press multiblock instead of
 * running the default onScrew handling. Any other tool, a cell with no core, the core position
 * itself or a core of another block falls through to the original method.
 */
package com.ralvetix.mixin;

import com.selnera.blocks.machine.MachineEPress;
import com.selnera.blocks.machine.MachinePress;
import com.selnera.blocks.multiblock.BlockMultiblockCell;
import com.selnera.blocks.multiblock.BlockMultiblockCore;
import com.selnera.blocks.multiblock.MultiblockSurface;
import com.selnera.interfaces.IToolable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.Vec3;

import org.jspecify.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(BlockMultiblockCell.class)
public abstract class MixinBlockMultiblockCell {

    @Inject(method = "onScrew", at = @At("HEAD"), cancellable = true)
    private void ralvetix$pressDummyDrill(Level level, Player player, BlockPos pos,
                                          @Nullable Direction side, Vec3 hit, IToolable.ToolType tool,
                                          CallbackInfoReturnable<Boolean> cir) {
        if (tool != IToolable.ToolType.HAND_DRILL) return;

        BlockPos core = MultiblockSurface.coreOfAny(level, pos);
        if (core == null || core.equals(pos)) return;

        Block owner = level.getBlockState(core).getBlock();
        if (!(owner instanceof MachinePress) && !(owner instanceof MachineEPress)) return;

        // The removal runs inside withoutTeardown so that losing this cell is not treated as
        // breaking the whole structure; false tells removeBlock the block is not being moved.
        BlockMultiblockCore.withoutTeardown(() -> level.removeBlock(pos, false));
        // Returning true reports the tool use as handled and skips the original onScrew.
        cir.setReturnValue(true);
    }
}
