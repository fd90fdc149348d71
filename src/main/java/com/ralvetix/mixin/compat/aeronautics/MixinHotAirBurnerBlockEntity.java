/*
 * Makes the Aeronautics hot air burner read as unpowered on the server whenever the atmosphere at
 * its position cannot support burning. The HEAD inject on updateSignal stores a smothered flag,
 * and the two expression modifiers later in the same call use it to zero the boolean and integer
 * neighbour-signal reads. lazyTick rechecks the atmosphere and re-runs updateSignal only when the
 * result differs from the stored flag. On the client, updateSignal is cancelled outright for
 * worlds the client helper flags.
 */
package com.ralvetix.mixin.compat.aeronautics;

import com.ralvetix.compat.aeronautics.HotAirBurnerAtmosphere;
import com.ralvetix.compat.aeronautics.HotAirBurnerClient;
import com.llamalad7.mixinextras.injector.ModifyExpressionValue;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Cuts the Aeronautics hot air burner's redstone signal when the atmosphere at its position cannot
 * sustain burning. Client-side signal updates are skipped for worlds the client helper flags.
 */
@Pseudo
@Mixin(targets = "dev.eriksonn.aeronautics.content.blocks.hot_air.hot_air_burner.HotAirBurnerBlockEntity")
public abstract class MixinHotAirBurnerBlockEntity extends BlockEntity {
    /**
     * Shared between the HEAD inject and both signal modifiers. It starts false, so the burner
     * behaves normally until the first server-side check.
     */
    @Unique
    private boolean ralvetix$smothered;

    private MixinHotAirBurnerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    @Shadow public abstract void updateSignal();

    @Inject(method = "updateSignal", at = @At("HEAD"), cancellable = true, require = 0)
    private void ralvetix$checkOxygen(CallbackInfo ci) {
        if (level == null) return;

        if (level.isClientSide) {
            if (HotAirBurnerClient.isClientWorld(level)) ci.cancel();
            return;
        }

        // Set before the signal reads in the same call, so both modifiers below see the current
        // atmosphere.
        ralvetix$smothered = !HotAirBurnerAtmosphere.canBurn(level, worldPosition);
    }

    @ModifyExpressionValue(method = "updateSignal", at = @At(
            value = "INVOKE",
            target = "Lnet/minecraft/world/level/Level;hasNeighborSignal(Lnet/minecraft/core/BlockPos;)Z"
    ), require = 0)
    private boolean ralvetix$unpoweredWithoutOxygen(boolean powered) {
        return powered && !ralvetix$smothered;
    }

    @ModifyExpressionValue(method = "updateSignal", at = @At(
            value = "INVOKE",
            target = "Lnet/minecraft/world/level/Level;getBestNeighborSignal(Lnet/minecraft/core/BlockPos;)I"
    ), require = 0)
    private int ralvetix$noSignalWithoutOxygen(int signal) {
        return ralvetix$smothered ? 0 : signal;
    }

    @Inject(method = "lazyTick", at = @At("HEAD"), require = 0)
    private void ralvetix$recheckOxygen(CallbackInfo ci) {
        if (level == null || level.isClientSide) return;
        boolean smothered = !HotAirBurnerAtmosphere.canBurn(level, worldPosition);
        // lazyTick does not write the flag itself; updateSignal's HEAD inject stores it. Skipping
        // the call when nothing changed avoids a signal update on every lazy tick.
        if (smothered != ralvetix$smothered) updateSignal();
    }
}
