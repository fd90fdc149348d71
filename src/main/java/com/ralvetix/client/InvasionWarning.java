/*
 * Replaces CBT_Invasion's static CLIENT_WARNING hook with a method that alerts the local player.
 * install must run before that hook fires, or no alert appears.
 */
package com.ralvetix.client;

import com.ralvetix.dim.trait.CBT_Invasion;
import com.ralvetix.sound.ModSoundsSpace;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;

/**
 * The client half of {@link CBT_Invasion}'s warning hook.
 */
public final class InvasionWarning {

	private InvasionWarning() {}

    /**
     * Hooks the warning into {@link CBT_Invasion#CLIENT_WARNING}.
     */
	public static void install() {
		CBT_Invasion.CLIENT_WARNING = InvasionWarning::warn;
	}

    /**
     * Plays the alarm and shows the incoming invasion message to the local
     * player, if there is one.
     */
	private static void warn() {
		LocalPlayer player = Minecraft.getInstance().player;
		// No local player exists before a world is joined, so a warning arriving then is dropped.
		if(player == null) return;
		player.playSound(ModSoundsSpace.ALARM_PING.get(), 10.0f, 1.0f);
		// The red text comes from a translation key, so the client resolves it in its own
		// language.
		player.sendSystemMessage(Component.translatable("invasion.ralvetix.incoming").withStyle(ChatFormatting.RED));
	}

}
