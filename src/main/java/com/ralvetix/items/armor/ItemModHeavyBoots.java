/*
 * Heavy boots speed up a crouching player's fall. They count whether worn directly in the feet
 * slot or socketed at mod index 3 of the worn boots. The static tick runs for every living entity
 * through the hook registered in ArmorModsSpace. It acts only for a crouching, airborne player out
 * of water, and rewrites vertical velocity using the current celestial body's gravity.
 */
package com.ralvetix.items.armor;

import com.selnera.backport.TooltipDisplay;
import com.selnera.handler.ArmorModHandler;
import com.selnera.items.armor.ItemArmorMod;
import com.ralvetix.dim.CelestialBody;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.phys.Vec3;

public class ItemModHeavyBoots extends ItemArmorMod {
    public ItemModHeavyBoots(Item.Properties properties) { super(properties, 3, false, false, false, true); }

    public static void tick(LivingEntity living) {
        if (!(living instanceof Player player)) return;
        ItemStack boots = player.getItemBySlot(EquipmentSlot.FEET);
        // equipped directly OR socketed as the boots' mod
        boolean worn = boots.getItem() instanceof ItemModHeavyBoots;
        // Only mod index 3 of the boots is checked.
        boolean socketed = ArmorModHandler.isArmor(boots) && ArmorModHandler.pryMods(boots)[3].getItem() instanceof ItemModHeavyBoots;
        if (!worn && !socketed) return;
        // All three conditions must hold: crouch held, not on the ground and not in water.
        if (!player.isShiftKeyDown() || player.onGround() || player.isInWater()) return;

        float g = CelestialBody.getGravity(player);
        // Gravity above 1.5 or exactly zero is skipped; anything below 0.2 is raised to 0.2.
        if (g > 1.5F || g == 0) return;
        if (g < 0.2F) g = 0.2F;

        // undo drag, swap the default gravity for the body's own, then reapply drag
        Vec3 motion = player.getDeltaMovement();
        // The net change before drag is reapplied is g/20 minus 0.08. For example, g = 0.2 gives
        // −0.07 and g = 1.5 gives −0.005.
        double mY = motion.y / 0.98F;
        mY += g / 20F;
        mY -= 0.08F;
        // Only vertical motion changes; horizontal velocity is kept.
        player.setDeltaMovement(motion.x, mY * 0.98F, motion.z);
    }

	@Override protected void addSpecificTooltip(ItemStack stack, Consumer<Component> adder) {
		adder.accept(Component.translatable("desc.ralvetix.armorMod.heavy_boots").withStyle(ChatFormatting.BLUE));
		adder.accept(Component.translatable("desc.ralvetix.armorMod.heavy_boots.crouch").withStyle(ChatFormatting.BLUE));
	}

	@Override public void appendHoverText(ItemStack stack, Item.TooltipContext context, TooltipDisplay display, Consumer<Component> adder, TooltipFlag tooltipFlag) {
		// The inherited tooltip comes first; the standalone-use line and the two warning lines are
		// appended after it.
		super.appendHoverText(stack, context, display, adder, tooltipFlag);
		adder.accept(Component.translatable("desc.ralvetix.armorMod.heavy_boots.alone").withStyle(ChatFormatting.GOLD));
		adder.accept(Component.translatable("desc.ralvetix.armorMod.heavy_boots.warning1").withStyle(ChatFormatting.DARK_GRAY, ChatFormatting.ITALIC));
		adder.accept(Component.translatable("desc.ralvetix.armorMod.heavy_boots.warning2").withStyle(ChatFormatting.DARK_GRAY, ChatFormatting.ITALIC));
	}

    @Override public void addDescription(List<Component> list, ItemStack stack, ItemStack armor) {
		// The translated text receives the mod's display name and the "armor.fastFall" text as
		// arguments.
		list.add(Component.translatable("desc.ralvetix.armorMod.heavy_boots.installed", stack.getHoverName(), Component.translatable("armor.fastFall")).withStyle(ChatFormatting.DARK_PURPLE));
	}
}
