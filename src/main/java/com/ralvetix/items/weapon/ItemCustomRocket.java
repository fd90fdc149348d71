/*
 * Builds and reads custom rocket item stacks whose rocket design is kept in data components. build
 * stores a copy of a RocketStruct, plus an optional satellite frequency and orbit taken from the
 * capsule. Fuel is a separate marker component that can be toggled. get returns a copy of the
 * stored design, and the tooltip is rendered from that copy.
 */
package com.ralvetix.items.weapon;

import com.selnera.backport.TooltipDisplay;
import com.selnera.backport.compat.ItemCompat;
import com.selnera.items.ISatChip;
import com.selnera.saveddata.satellites.SatelliteType;
import com.ralvetix.handler.RocketStruct;
import com.ralvetix.items.ModDataComponentsSpace;
import com.ralvetix.saveddata.satellites.SatellitesSpace;

import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Unit;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

import org.jspecify.annotations.Nullable;

public class ItemCustomRocket extends ItemCompat implements ISatChip {
	public ItemCustomRocket(Properties properties) {
		super(properties);
	}
	
	public static ItemStack build(RocketStruct rocket) {
		ItemStack stack = new ItemStack(MissilePartsSpace.ROCKET_CUSTOM.get());
		// A copy is stored, so changing the caller's RocketStruct after building does not change
		// the stack.
		stack.set(ModDataComponentsSpace.ROCKET.get(), rocket.copy());

		// A frequency of 0 is treated as unset, so no frequency is written to the stack. The
		// tooltip skips the frequency line on the same rule.
		if (rocket.satFreq != 0) {
			ISatChip.setFreqS(stack, rocket.satFreq);
		}

		SatelliteType satType = rocket.capsule == null ? null : SatelliteType.fromItem(rocket.capsule.item);

		// An explicit satOrbit always wins. Otherwise a capsule whose satellite type counts as a
		// space type gets that type's default orbit, and any other capsule gets no orbit.
		if (rocket.satOrbit != null) {
			stack.set(ModDataComponentsSpace.SATELLITE_ORBIT.get(), rocket.satOrbit);
		} else if (satType != null && SatellitesSpace.isSpace(satType)) {
			stack.set(ModDataComponentsSpace.SATELLITE_ORBIT.get(), SatellitesSpace.defaults(satType));
		}

		return stack;
	}
	
	/**
	 * Building first and then setting fuel means fueled = false removes any marker, so the result
	 * never depends on build's own output.
	 */
	public static ItemStack build(RocketStruct rocket, boolean fueled) {
		ItemStack stack = build(rocket);
		setFuel(stack, fueled);
		return stack;
	}

	/**
	 * Returns a copy of the stack's rocket component, or null if the stack
	 * is not a custom rocket or has none; edits to the copy do not change
	 * the stack.
	 */
	public static @Nullable RocketStruct get(ItemStack stack) {
		if (stack.getItem() instanceof ItemCustomRocket) {
			RocketStruct rocket = stack.get(ModDataComponentsSpace.ROCKET.get());
			return rocket == null ? null : rocket.copy();
		}
		return null;
	}

	public static boolean hasFuel(ItemStack stack) {
		// Fuel is only the presence of a unit marker component, with no amount attached.
		return stack.has(ModDataComponentsSpace.ROCKET_FUELED.get());
	}
	
	public static void setFuel(ItemStack stack, boolean fueled) {
		if (fueled) stack.set(ModDataComponentsSpace.ROCKET_FUELED.get(), Unit.INSTANCE);
		else stack.remove(ModDataComponentsSpace.ROCKET_FUELED.get());
	}

	@Override
	public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay display, Consumer<Component> tooltipAdder, TooltipFlag flag) {
		// Stacks without a rocket component show no custom lines at all.
		RocketStruct rocket = get(stack);
		if (rocket == null) return;
		
		if (rocket.capsule != null)
			tooltipAdder.accept(line("payload", rocket.capsule.item.getName(rocket.capsule.item.getDefaultInstance())));
			
		tooltipAdder.accept(line("stages", Component.literal(String.valueOf(rocket.stages.size()))));
		
		if (hasFuel(stack)) tooltipAdder.accept(Component.translatable("desc.item.customRocket.fueled").withStyle(ChatFormatting.GRAY));
		
		int freq = getFreq(stack);
		if (freq != 0) tooltipAdder.accept(line("frequency", Component.literal(String.valueOf(freq))));
	}

	/**
	 * The bold style sits on the label, so it also covers the appended colon. The value is placed
	 * inside an empty gray wrapper, so it is gray unless it carries its own color, and it is not
	 * bold.
	 */
	private static Component line(String key, Component value) {
		return Component.empty()
				.append(Component.translatable("desc.item.customRocket." + key).append(": ").withStyle(ChatFormatting.BOLD))
				.append(Component.empty().withStyle(ChatFormatting.GRAY).append(value));
	}
}
