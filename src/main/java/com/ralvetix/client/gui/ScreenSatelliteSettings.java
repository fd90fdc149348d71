/*
 * The orbit settings screen a space satellite item opens on the client for the local player. It
 * starts from the orbit of the satellite in the player's main hand; the stand-in screens have no
 * widgets, so the player sets the orbit and light settings on the orbit field, and confirm sends
 * them to the server as a SatelliteSettingsPayload and closes the screen.
 */
package com.ralvetix.client.gui;

import com.ralvetix.items.ModDataComponentsSpace;
import com.ralvetix.saveddata.satellites.SatelliteOrbit;
import com.ralvetix.saveddata.satellites.SatelliteSettingsPayload;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.neoforged.neoforge.network.PacketDistributor;

import org.jspecify.annotations.Nullable;

public class ScreenSatelliteSettings extends Screen {

	/** The settings being set, colour 0..1 per channel; null when no world is joined. */
	public @Nullable SatelliteOrbit orbit;

	/** player is the one whose item opened the screen, null if no world is joined. */
	public ScreenSatelliteSettings(@Nullable LocalPlayer player) {
		super(Component.empty());
		orbit = player == null ? null : player.getMainHandItem().get(ModDataComponentsSpace.SATELLITE_ORBIT.get());
	}

	public void confirm() {
		if (orbit != null) PacketDistributor.sendToServer(new SatelliteSettingsPayload(orbit.owner(), orbit.altitude(), orbit.inclination(),
				orbit.phaseOffset(), orbit.blinking(), orbit.blinkPeriod(), Math.round(orbit.red() * 255), Math.round(orbit.green() * 255),
				Math.round(orbit.blue() * 255)));
		Minecraft.getInstance().setScreen(null);
	}
}
