/*
 * At the end of each ClassicFluid tick, a schrabidic fluid that left something other than the
 * schrabidic block at its position triggers reactions at the six neighbouring positions.
 */
package com.ralvetix.mixin;

import com.selnera.blocks.ModBlocks;
import com.selnera.blocks.fluid.ClassicFluid;
import com.ralvetix.blocks.fluid.SchrabidicReactions;
import com.llamalad7.mixinextras.sugar.Local;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ClassicFluid.class)
public abstract class MixinClassicFluid {

    @Inject(method = "tick", at = @At("TAIL"))
    private void ralvetix$reactAfterDissipation(Level anyLevel, BlockPos pos, FluidState fluid, CallbackInfo ci, @Local(name = "after") BlockState after) {
        ServerLevel level = (ServerLevel) anyLevel;
        ClassicFluid self = (ClassicFluid) (Object) this;
        // Other fluids do nothing, and so does schrabidic fluid whose block is still in place.
        if (self.spec().block().get() != ModBlocks.SCHRABIDIC_BLOCK.get() || after.is(ModBlocks.SCHRABIDIC_BLOCK.get())) {
            return;
        }
        for (Direction direction : Direction.VALUES) {
            SchrabidicReactions.react(level, pos.relative(direction), level.getRandom());
        }
    }
}
