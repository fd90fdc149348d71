/*
 * Helps players swim while worn as an armor mod. Each client tick in water, the player's velocity
 * is pushed along the look direction, scaled by forward input. The push is skipped when an
 * environment-suit swim effect already applies.
 */
package com.ralvetix.items.armor;

import com.selnera.items.armor.ArmorSuitEffects;
import com.selnera.items.armor.ItemArmorMod;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

public class ItemModFlippers extends ItemArmorMod {
    private static final double PUSH = 0.08D;

    public ItemModFlippers(Item.Properties properties) { super(properties, 3, false, false, false, true); }

	@Override protected void addSpecificTooltip(ItemStack stack, Consumer<Component> adder) {
		adder.accept(Component.translatable("desc.ralvetix.armorMod.flippers").withStyle(ChatFormatting.BLUE));
	}

	@Override public void addDescription(List<Component> list, ItemStack stack, ItemStack armor) {
		list.add(Component.translatable("desc.ralvetix.armorMod.flippers.installed", stack.getHoverName()).withStyle(ChatFormatting.DARK_PURPLE));
	}

    @Override public boolean ticksClient() { return true; }
    @Override public void modUpdateClient(LivingEntity entity, ItemStack armor) {
        if (!(entity instanceof Player player) || !player.isInWater()) return;
        if (ArmorSuitEffects.hasEnvsuitSwim(player)) return;
        // zza is the forward input. With no forward input the push is zero, and backward input
        // gives a negative value that pushes opposite to the view. Full forward input adds about
        // 0.08 per tick.
        Vec3 push = player.getLookAngle().scale(PUSH * player.zza);
        player.setDeltaMovement(player.getDeltaMovement().add(push));
    }
}
