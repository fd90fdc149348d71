/*
 * Folds neutron activation into the NBT radiation hazard of items. The transformer reports that it
 * reads live storage and applies only to stacks carrying a HAZ_RADIATION component. It adds the
 * stack's activation to the radiation value passed to the new HazardEntry.
 */
package com.ralvetix.mixin;

import com.selnera.hazard.transformer.HazardTransformerRadiationNBT;
import com.selnera.hazard.transformer.IHazardTransformer;
import com.selnera.items.ModDataComponents;
import com.ralvetix.hazard.NeutronExposureSpace;
import com.llamalad7.mixinextras.sugar.Local;

import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(HazardTransformerRadiationNBT.class)
public abstract class MixinHazardTransformerRadiationNBT implements IHazardTransformer {
    
    @Override
    public boolean readsLiveStorage() { return true; }

    @Inject(method = "appliesTo", at = @At("HEAD"), cancellable = true)
    private void ralvetix$combinedComponentRadiation(ItemStack stack, CallbackInfoReturnable<Boolean> cir) {
		Float comp = stack.get(ModDataComponents.HAZ_RADIATION.get());
		// A stack with activation but no HAZ_RADIATION component is still rejected; when the
		// component is present, its value plus activation must be positive.
		cir.setReturnValue(comp != null && comp + NeutronExposureSpace.activation(stack) > 0);
	}

    @ModifyArg(method = "transform", at = @At(value = "INVOKE", target = "Lcom/selnera/hazard/HazardEntry;<init>(Lcom/selnera/hazard/type/IHazardType;D)V"), index = 1)
    private double ralvetix$sumBeforeGamma(double radiation, @Local(argsOnly = true) ItemStack stack) {
        // The radiation value is narrowed to float before the addition: 2.5 plus an activation of
        // 0.3 gives 2.8.
        return (float) radiation + NeutronExposureSpace.activation(stack);
    }
}
