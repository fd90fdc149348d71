/*
 * Base of the core's container screens: a fixed size, and labels drawn through the newer game's
 * GUI extractor.
 */
package com.selnera.client.gui;

import com.selnera.backport.client.gui.GuiGraphicsExtractor;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

/**
 * Subclasses pass their own image width and height to the constructor and draw labels by
 * overriding extractLabels.
 */
public abstract class ScreenInfoContainer<M extends AbstractContainerMenu> extends AbstractContainerScreen<M> {

	protected ScreenInfoContainer(M menu, Inventory inv, Component title, int width, int height) {
		super(menu, inv, title);
		// These lines run after super, so the given size replaces whatever size the superclass
		// constructor set.
		this.imageWidth = width;
		this.imageHeight = height;
	}

	/**
	 * Because this is final and does not call super, the vanilla title and inventory labels are
	 * not drawn; each frame wraps graphics anew and hands it to extractLabels.
	 */
	@Override
	protected final void renderLabels(GuiGraphics graphics, int mouseX, int mouseY) {
		extractLabels(new GuiGraphicsExtractor(graphics), mouseX, mouseY);
	}

	/**
	 * The default draws nothing, so a screen that does not override this shows no labels.
	 */
	protected void extractLabels(GuiGraphicsExtractor graphics, int mouseX, int mouseY) {}
}
