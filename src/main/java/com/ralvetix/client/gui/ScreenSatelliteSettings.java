/*
 * The orbit settings screen a space satellite item opens on the client for the local player.
 * Least behaviour: nothing in the tree says what it shows or changes, so it is an empty screen.
 */
package com.ralvetix.client.gui;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;

import org.jspecify.annotations.Nullable;

public class ScreenSatelliteSettings extends Screen {

	/** player is the one whose item opened the screen, null if no world is joined. */
	public ScreenSatelliteSettings(@Nullable LocalPlayer player) {
		super(Component.empty());
	}
}
