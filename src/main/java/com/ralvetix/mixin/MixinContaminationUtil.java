/*
 * Reroutes the radiation utility's readings and its neutron handling. Player radiation is reported
 * from the buffered rate, and neutron contamination goes to NeutronExposureSpace. Item activation
 * lives in the NEUTRON_ACTIVATION data component, which neutronActivateItem writes and the geiger
 * printout and neutron readings read back.
 */
package com.ralvetix.mixin;

import com.selnera.extprop.HbmLivingProps;
import com.selnera.items.ModDataComponents;
import com.selnera.util.ContaminationUtil;
import com.ralvetix.hazard.NeutronExposureSpace;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ContaminationUtil.class)
public abstract class MixinContaminationUtil {

	/**
	 * The body never runs: the shadow binds to the target class's own private prefixFromRad.
	 */
	@Shadow
	private static ChatFormatting prefixFromRad(double rad) {
		throw new AssertionError();
	}

    @Inject(method = "getPlayerRads", at = @At("HEAD"), cancellable = true)
    private static void ralvetix$fieldRate(LivingEntity entity, CallbackInfoReturnable<Double> cir) {
        cir.setReturnValue(HbmLivingProps.getRadBuf(entity));
    }

	/**
	 * Inserted just before the sixth sendSystemMessage call in printGeigerData, so the activation
	 * line appears at that point in the printout.
	 */
	@Inject(method = "printGeigerData", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/player/Player;sendSystemMessage(Lnet/minecraft/network/chat/Component;)V", ordinal = 5))
	private static void ralvetix$activationReading(Player player, CallbackInfo ci) {
		// The value is truncated, not rounded, to one decimal: 3.78 becomes 37.8, then 37, then
		// 3.7.
		double neutron = (int) (HbmLivingProps.getNeutron(player) * 10) / 10D;
		player.sendSystemMessage(Component.translatable("geiger.playerAct").withStyle(ChatFormatting.YELLOW)
			.append(" ").append(Component.translatable("desc.ralvetix.geiger.activation", neutron)
			.withStyle(prefixFromRad(neutron))));
	}

	@Inject(method = "contaminate", at = @At("HEAD"), cancellable = true)
	private static void ralvetix$neutronExposure(LivingEntity target, ContaminationUtil.HazardType type, ContaminationUtil.ContaminationType cont, double rad, CallbackInfoReturnable<Boolean> cir) {
		if (type == ContaminationUtil.HazardType.NEUTRON) {
			// Only NEUTRON hazards are diverted; other types continue into the original
			// contaminate.
			cir.setReturnValue(NeutronExposureSpace.contaminate(target, cont, rad));
		}
	}

	@Inject(method = "getNeutronRads", at = @At("HEAD"), cancellable = true)
	private static void ralvetix$activatedRadioactiveItems(ItemStack stack, CallbackInfoReturnable<Float> cir) {
		// Activation is stored per item, so a stack's total scales with its count.
		cir.setReturnValue(NeutronExposureSpace.activation(stack) * stack.getCount());
	}

	@Inject(method = "neutronActivateItem", at = @At("HEAD"), cancellable = true)
	private static void ralvetix$activation(ItemStack stack, float rad, float decay, CallbackInfoReturnable<Boolean> cir) {
		if (stack.isEmpty()) { cir.setReturnValue(false); return; }
		Float prevObj = stack.get(ModDataComponents.NEUTRON_ACTIVATION.get());
		float prev = prevObj == null ? 0 : prevObj;
		// Old activation decays, then gains rad spread over the stack: previous 2, decay 0.5, rad
		// 4, count 2 gives 2*0.5 + 4/2 = 3.
		float next = Math.max(0F, prev * decay + rad / stack.getCount());
		// Values below 1e-5 are removed rather than stored. The result says whether the component
		// changed, so a component that was absent and stays absent gives false.
		if (next < 1e-5F) {
			stack.remove(ModDataComponents.NEUTRON_ACTIVATION.get());
			cir.setReturnValue(prevObj != null);
		} else {
			stack.set(ModDataComponents.NEUTRON_ACTIVATION.get(), next);
			cir.setReturnValue(prevObj == null || next != prev);
		}
	}

	@Inject(method = "neutronActivateInventory", at = @At("HEAD"), cancellable = true)
	private static void ralvetix$allCarriedSlots(Player player, float rad, float decay, CallbackInfoReturnable<Boolean> cir) {
		boolean dirty = false;
		// Indices 0 through 40 are visited, and because |= does not short-circuit, every slot is
		// still processed after one reports a change.
		for (int i = 0; i <= 40; i++) {
			dirty |= ContaminationUtil.neutronActivateItem(player.getInventory().getItem(i), rad, decay);
		}
		cir.setReturnValue(dirty);
	}

}
