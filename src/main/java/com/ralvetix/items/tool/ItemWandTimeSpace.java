/*
 * A creative tool that doubles or halves the global AstronomyUtil.TIME_MULTIPLIER on the server
 * each time it is used on a block, then reports the new value to the player in chat.
 */
package com.ralvetix.items.tool;

import com.selnera.backport.InteractionResult;
import com.selnera.backport.TooltipDisplay;
import com.selnera.backport.compat.ItemCompat;
import com.ralvetix.util.AstronomyUtil;

import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;

/**
 * Creative-only tool that scales the time multiplier in
 * {@link AstronomyUtil}. Right-click = x2 (capped at 2^62), shift
 * right-click = /2 (floor 1).
 */
public final class ItemWandTimeSpace extends ItemCompat {
	/** Upper bound for the time multiplier. */
	private static final long MAX_MULTIPLIER = 1L << 62;

	public ItemWandTimeSpace(Properties properties) {
		super(properties);
	}

	@Override
	public InteractionResult backport$useOn(UseOnContext ctx) {
		// Only the server changes the shared multiplier; the client returns SUCCESS without
		// touching it.
		if (!ctx.getLevel().isClientSide()) {
			Player player = ctx.getPlayer();
			long current = AstronomyUtil.TIME_MULTIPLIER;

			long next;
			if (player.isShiftKeyDown()) {
				// Integer division rounds down, so 3 becomes 1, and Math.max stops 1 / 2 = 0 from
				// reaching zero.
				next = Math.max(1L, current / 2);
			} else {
				// Doubling happens only when the current value is below 2^62, so the product stays
				// below 2^63 and cannot overflow a long. For example, 2^61 becomes 2^62, and 2^62
				// stays at 2^62.
				next = current < MAX_MULTIPLIER ? current * 2 : MAX_MULTIPLIER;
			}
			AstronomyUtil.TIME_MULTIPLIER = next;
			// The new value is passed as the translation argument, so the message shows the
			// multiplier after the change.
			player.sendSystemMessage(Component.translatable("item.ralvetix.wand_time.multiplier", next));
		}
		return InteractionResult.SUCCESS;
	}

	@Override
	public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay display, Consumer<Component> tooltipAdder, TooltipFlag flag) {
		tooltipAdder.accept(Component.translatable("item.ralvetix.wand_time.creative_only"));
		tooltipAdder.accept(Component.translatable("item.ralvetix.wand_time.quote").withStyle(ChatFormatting.ITALIC));
	}
}
