/*
 * Draws the DiFurnace GUI from one texture sheet: the background, a fuel gauge, a progress arrow
 * and a flame icon, each sized from the block entity's fields. The inherited labels are drawn
 * next. Last comes a tooltip naming the direction stored for whichever of the first three slots is
 * hovered.
 */
package com.selnera.client.gui;

import com.selnera.backport.client.gui.GuiGraphicsExtractor;
import com.selnera.backport.client.rendertype.RenderPipelines;
import com.selnera.blockentity.machine.BlockEntityDiFurnace;
import com.selnera.inventory.container.MenuDiFurnace;
import com.selnera.lib.Library;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;

public class ScreenDiFurnace extends ScreenInfoContainer<MenuDiFurnace> {

	private static final ResourceLocation TEX = Library.id("textures/gui/legacy_difurnace.png");

	public ScreenDiFurnace(final MenuDiFurnace menu, final Inventory inv, final Component title) {
		super(menu, inv, title, 176, 166);
	}

	@Override
	protected void extractLabels(GuiGraphicsExtractor graphics, int pMouseX, int pMouseY) {
		graphics.blit(RenderPipelines.GUI_TEXTURED, TEX, 0, 0, 0, 0, imageWidth, imageHeight, 256, 256);

		final BlockEntityDiFurnace be = menu.blockEntity();

		// Integer scaling onto a 52-pixel gauge with 12800 as full, so 6400 fuel gives 26 pixels;
		// progress uses 24 pixels for 400, so 200 gives 12.
		int fuelHeight = be.fuel * 52 / BlockEntityDiFurnace.MAX_FUEL;
		int progressWidth = be.progress * 24 / BlockEntityDiFurnace.PROCESS_TIME;

		if (fuelHeight > 0) {
			// The gauge grows upward from y 70 by copying the lower part of the source strip.
			graphics.blit(RenderPipelines.GUI_TEXTURED, TEX, 44, 70 - fuelHeight, 201, 53 - fuelHeight, 16, fuelHeight, 256, 256);
		}

		// Drawn one pixel wider than the progress, so a one-pixel sliver shows even at zero.
		graphics.blit(RenderPipelines.GUI_TEXTURED, TEX, 101, 35, 176, 14, progressWidth + 1, 17, 256, 256);

		// The flame shows only with fuel and either a possible recipe or progress already made.
		if (be.fuel > 0 && (be.canProcess() || progressWidth > 0)) {
			graphics.blit(RenderPipelines.GUI_TEXTURED, TEX, 63, 37, 176, 0, 14, 14, 256, 256);
		}

		super.extractLabels(graphics, pMouseX, pMouseY);

		// No side tooltip while an item is held on the cursor.
		if (!menu.getCarried().isEmpty()) return;
		for (int i = 0; i < 3; i++) {
			Slot slot = menu.slots.get(i);
			if (isHovering(slot.x, slot.y, 16, 16, pMouseX, pMouseY)) {
				// Slots 0, 1 and 2 map to sideUpper, sideLower and sideFuel, stored as 3D data
				// values; the tooltip moves up 15 pixels when the slot holds an item.
				int side = i == 0 ? be.sideUpper : i == 1 ? be.sideLower : be.sideFuel;
				graphics.setComponentTooltipForNextFrame(font, List.of(Component.translatable("gui.hbm.legacy_difurnace.side", Direction.from3DDataValue(side).name())
						.withStyle(ChatFormatting.YELLOW)), pMouseX, pMouseY - (slot.hasItem() ? 15 : 0));
				return;
			}
		}
	}
}
