/*
 * Refills the oxygen tank socketed in the worn helmet. On the server, the helmet's mod at index 1
 * is filled with oxygen if it is a machine-fillable fluid container. The filled stack is then put
 * back into the helmet, one item is taken from the hand and a sound plays. The client always
 * reports success and leaves the real check to the server.
 */
package com.ralvetix.items.armor;

import com.selnera.backport.InteractionResult;
import com.selnera.backport.TooltipDisplay;
import com.selnera.backport.compat.ItemCompat;
import com.selnera.handler.ArmorModHandler;
import com.selnera.inventory.fluid.NTMFluids;
import com.selnera.items.machine.IFluidContainerItem;
import com.selnera.sound.EntitySounds;
import com.selnera.sound.ModSounds;
import com.selnera.util.TooltipStyle;

import java.util.function.Consumer;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class ItemLoxTank extends ItemCompat {
	public ItemLoxTank(Properties props) { super(props); }

	@Override
	public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay display, Consumer<Component> adder, TooltipFlag flag) {
		// The translated ".desc" text is split into several tooltip lines by TooltipStyle.
		for (var line : TooltipStyle.lines(Component.translatable(getDescriptionId() + ".desc"))) adder.accept(line);
	}

	/** Oxygen filled into the helmet's tank mod per use. */
	private static final int CHARGE = 1000;

	@Override
	public InteractionResult backport$use(Level level, Player player, InteractionHand hand) {
		// The client branch returns SUCCESS without any checks, so the hand swings even when the
		// server later passes.
		if (level instanceof ServerLevel) {
			ItemStack helmet = player.getItemBySlot(EquipmentSlot.HEAD);
			if (!ArmorModHandler.hasMods(helmet)) return InteractionResult.PASS;

			ItemStack tank = ArmorModHandler.pryMod(helmet, 1);
			// The fill must accept more than zero. A full tank, a non-fillable container or a
			// non-fluid mod leaves the helmet and hand untouched and falls through to PASS.
			if (tank.getItem() instanceof IFluidContainerItem c && c.machineFillable() &&
				c.fill(tank, NTMFluids.OXYGEN, CHARGE, 0) > 0) {
				// The filled tank is written back into the helmet before the refill item is
				// consumed.
				ArmorModHandler.applyMod(helmet, tank);
				// consume skips shrinking the stack for players with infinite materials, such as
				// creative mode.
				player.getItemInHand(hand).consume(1, player);
				EntitySounds.play(player, player.getX(), player.getY(), player.getZ(),
					ModSounds.JETPACK_TANK.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
				return InteractionResult.SUCCESS;
			}

		} else
			return InteractionResult.SUCCESS;

		return InteractionResult.PASS;
	}
}
