/*
 * The space state of each player as the other side last sent it: oxygen left, whether gravity
 * pulls and whether an air tank is in use. On the server, sync sends a player's state to its
 * client each time it changed.
 */
package com.ralvetix.handler.atmosphere;

import java.util.Map;
import java.util.WeakHashMap;

import com.ralvetix.dim.CelestialBody;
import com.selnera.packet.PacketWire;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public final class SpaceLivingProps {

	static final Map<Player, SpaceLivingProps> PROPS = new WeakHashMap<>();
	/** What the server last sent each player. */
	private static final Map<Player, SpaceLivingProps> SENT = new WeakHashMap<>();

	int oxygen;
	boolean gravity;
	boolean tankInUse;

	public static void receive(Player player, int oxygen, boolean gravity, boolean tankInUse) {
		SpaceLivingProps props = PROPS.computeIfAbsent(player, p -> new SpaceLivingProps());
		props.oxygen = oxygen;
		props.gravity = gravity;
		props.tankInUse = tankInUse;
	}

	/**
	 * Run each living tick: sends a server player its breath, whether gravity pulls there and its
	 * tank use when one of them changed. Least behaviour: no tank is in use until suits supply air.
	 */
	public static void sync(LivingEntity entity) {
		if(!(entity instanceof ServerPlayer player)) return;
		int oxygen = player.getAirSupply();
		boolean gravity = CelestialBody.getGravity(player) > 0.0F;
		SpaceLivingProps sent = SENT.get(player);
		if(sent != null && sent.oxygen == oxygen && sent.gravity == gravity) return;
		sent = new SpaceLivingProps();
		sent.oxygen = oxygen;
		sent.gravity = gravity;
		SENT.put(player, sent);
		PacketWire.sendTo(new SpaceLivingSyncPayload(oxygen, gravity, false), player);
	}
}
