/*
 * Screen of the vacuum circuit machine's menu. Least behaviour: only registered so far, standard
 * size, no art. The recipe viewer binds a click area of this class to the vacuum circuit page.
 */
package com.ralvetix.client.gui;

import com.selnera.client.gui.ScreenInfoContainer;
import com.ralvetix.inventory.container.MenuMachineVacuumCircuit;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class ScreenMachineVacuumCircuit extends ScreenInfoContainer<MenuMachineVacuumCircuit> {

	public ScreenMachineVacuumCircuit(MenuMachineVacuumCircuit menu, Inventory inv, Component title) {
		super(menu, inv, title, 176, 166);
	}
}
