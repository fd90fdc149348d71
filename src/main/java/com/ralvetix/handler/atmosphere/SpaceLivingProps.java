/*
 * The space state of each player as the other side last sent it: oxygen left, whether gravity
 * pulls and whether an air tank is in use.
 */
package com.ralvetix.handler.atmosphere;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.entity.player.Player;

public final class SpaceLivingProps {

	static final Map<Player, SpaceLivingProps> PROPS = new WeakHashMap<>();

	int oxygen;
	boolean gravity;
	boolean tankInUse;

	public static void receive(Player player, int oxygen, boolean gravity, boolean tankInUse) {
		SpaceLivingProps props = PROPS.computeIfAbsent(player, p -> new SpaceLivingProps());
		props.oxygen = oxygen;
		props.gravity = gravity;
		props.tankInUse = tankInUse;
	}
}
