/*
 * Swaps in this mod's block entity subclasses and loosens one validity check by injecting at the
 * head of vanilla BlockEntityType methods. Each injection compares the receiving type object by
 * identity with a type registered in ModBlockEntities. On a match it sets the return value, which
 * cancels the original method; otherwise the vanilla code runs unchanged. The two create
 * injections test different types, so at most one of them replaces the result of any call.
 */
package com.ralvetix.mixin;

import com.selnera.blocks.ModBlockEntities;
import com.selnera.blocks.machine.storage.MachineCapacitor;
import com.ralvetix.blockentity.machine.BlockEntityChungusSpace;
import com.ralvetix.blockentity.machine.BlockEntityCondenserPoweredSpace;
import com.ralvetix.blockentity.machine.BlockEntityMachineLPW2Space;
import com.ralvetix.blocks.CapacitorBlocksSpace;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(BlockEntityType.class)
public abstract class MixinBlockEntityType {

    @Inject(method = "isValid", at = @At("HEAD"), cancellable = true)
    private void ralvetix$complexCapacitor(BlockState state, CallbackInfoReturnable<Boolean> cir) {
        // Only the shared CAPACITOR type paired with the complex capacitor block is forced valid;
        // every other block and type pairing goes on to the original check.
        if (state.getBlock() instanceof MachineCapacitor && (Object) this == ModBlockEntities.CAPACITOR.get() && state.getBlock() == CapacitorBlocksSpace.CAPACITOR_COMPLEX.get()) {
            cir.setReturnValue(true);
        }
    }
    
    @Inject(method = "create", at = @At("HEAD"), cancellable = true)
    private void ralvetix$lpw2Engine(BlockPos pos, BlockState state, CallbackInfoReturnable<BlockEntity> cir) {
        if ((Object) this == ModBlockEntities.LPW2.get()) {
            cir.setReturnValue(new BlockEntityMachineLPW2Space(pos, state));
        }
    }

    @Inject(method = "create", at = @At("HEAD"), cancellable = true)
    private void ralvetix$thermalDamage(BlockPos pos, BlockState state, CallbackInfoReturnable<BlockEntity> cir) {
        if ((Object) this == ModBlockEntities.CHUNGUS.get()) {
            cir.setReturnValue(new BlockEntityChungusSpace(pos, state));
        } else if ((Object) this == ModBlockEntities.CONDENSER_POWERED.get()) {
            cir.setReturnValue(new BlockEntityCondenserPoweredSpace(pos, state));
        }
    }
}
