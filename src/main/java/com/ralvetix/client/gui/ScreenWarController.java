/*
 * Screen of the war controller's menu. Least behaviour: only registered so far, standard size, no
 * art.
 */
package com.ralvetix.client.gui;

import com.selnera.client.gui.ScreenInfoContainer;
import com.ralvetix.inventory.container.MenuMachineWarController;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class ScreenWarController extends ScreenInfoContainer<MenuMachineWarController> {

	public ScreenWarController(MenuMachineWarController menu, Inventory inv, Component title) {
		super(menu, inv, title, 176, 166);
	}
}
