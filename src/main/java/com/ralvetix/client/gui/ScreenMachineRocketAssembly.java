/*
 * Screen of the rocket assembly machine's menu. Least behaviour: only registered so far, standard
 * size, no art.
 */
package com.ralvetix.client.gui;

import com.selnera.client.gui.ScreenInfoContainer;
import com.ralvetix.inventory.container.MenuMachineRocketAssembly;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class ScreenMachineRocketAssembly extends ScreenInfoContainer<MenuMachineRocketAssembly> {

	public ScreenMachineRocketAssembly(MenuMachineRocketAssembly menu, Inventory inv, Component title) {
		super(menu, inv, title, 176, 166);
	}
}
