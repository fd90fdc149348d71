/*
 * Screen of the cryogenic distiller's menu. Least behaviour: only registered so far, standard size,
 * no art.
 */
package com.ralvetix.client.gui;

import com.selnera.client.gui.ScreenInfoContainer;
import com.ralvetix.inventory.container.MenuMachineCryoDistill;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class ScreenMachineCryoDistill extends ScreenInfoContainer<MenuMachineCryoDistill> {

	public ScreenMachineCryoDistill(MenuMachineCryoDistill menu, Inventory inv, Component title) {
		super(menu, inv, title, 176, 166);
	}
}
