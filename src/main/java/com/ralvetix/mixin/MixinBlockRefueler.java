/*
 * Gives the refueler block a look overlay: a yellow title with the block's name, then one line
 * naming the tank's fluid, tinted with that fluid's pipe colour.
 */
package com.ralvetix.mixin;

import com.selnera.api.fluidmk2.FluidPipeTintData;
import com.selnera.blockentity.machine.BlockEntityRefueler;
import com.selnera.blocks.machine.BlockRefueler;
import com.selnera.interfaces.ILookOverlay;
import com.selnera.inventory.fluid.NTMFluidProperties;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(BlockRefueler.class)
public abstract class MixinBlockRefueler implements ILookOverlay {

    @Override
    public void buildLookOverlay(Level level, BlockPos pos, LookInfo info) {
        if (!(level.getBlockEntity(pos) instanceof BlockEntityRefueler refueler)) return;
        Fluid type = refueler.tank.getTankType();
        info.title(((Block) (Object) this).getName().getString(), 0xFFFF00, 0x404000);
        // A null tank type is coloured as empty fluid, and the mask keeps only the 24-bit RGB part
        // of the tint, dropping any alpha byte.
        info.line(NTMFluidProperties.getDisplayName(type).getString(), FluidPipeTintData.colorFor(type == null ? Fluids.EMPTY : type) & 0xFFFFFF);
    }
}
