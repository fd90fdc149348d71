/*
 * The space state of each player as the other side last sent it: oxygen left, whether gravity
 * pulls and whether an air tank is in use. On the server, sync sends a player's state to its
 * client each time it changed, and tankBreath gives air from a helmet's tank.
 */
package com.ralvetix.handler.atmosphere;

import java.util.Map;
import java.util.WeakHashMap;

import com.ralvetix.dim.CelestialBody;
import com.ralvetix.items.armor.ItemModOxy;
import com.selnera.handler.ArmorModHandler;
import com.selnera.packet.PacketWire;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public final class SpaceLivingProps {

	static final Map<Player, SpaceLivingProps> PROPS = new WeakHashMap<>();
	/** What the server last sent each player. */
	private static final Map<Player, SpaceLivingProps> SENT = new WeakHashMap<>();
	/** Entities their helmet tank gave air since their last sync. */
	private static final Map<LivingEntity, Boolean> TANKED = new WeakHashMap<>();

	int oxygen;
	boolean gravity;
	boolean tankInUse;

	public static void receive(Player player, int oxygen, boolean gravity, boolean tankInUse) {
		SpaceLivingProps props = PROPS.computeIfAbsent(player, p -> new SpaceLivingProps());
		props.oxygen = oxygen;
		props.gravity = gravity;
		props.tankInUse = tankInUse;
	}

	/** Air from the oxygen tank at mod index 1 of the worn helmet while it holds any; it drains by its consumption. */
	public static boolean tankBreath(LivingEntity entity) {
		ItemStack helmet = entity.getItemBySlot(EquipmentSlot.HEAD), tank = ArmorModHandler.pryMod(helmet, 1);
		int held = tank.getOrDefault(ItemModOxy.OXYGEN.get(), 0);
		if(!(tank.getItem() instanceof ItemModOxy oxy) || held <= 0) return false;
		tank.set(ItemModOxy.OXYGEN.get(), Math.max(0, held - oxy.consumption));
		ArmorModHandler.applyMod(helmet, tank);
		TANKED.put(entity, true);
		return true;
	}

	/**
	 * Run each living tick: sends a server player its breath, whether gravity pulls there and its
	 * tank use when one of them changed.
	 */
	public static void sync(LivingEntity entity) {
		if(!(entity instanceof ServerPlayer player)) return;
		int oxygen = player.getAirSupply();
		boolean gravity = CelestialBody.getGravity(player) > 0.0F, tank = TANKED.remove(player) != null;
		SpaceLivingProps sent = SENT.get(player);
		if(sent != null && sent.oxygen == oxygen && sent.gravity == gravity && sent.tankInUse == tank) return;
		sent = new SpaceLivingProps();
		sent.oxygen = oxygen;
		sent.gravity = gravity;
		sent.tankInUse = tank;
		SENT.put(player, sent);
		PacketWire.sendTo(new SpaceLivingSyncPayload(oxygen, gravity, tank), player);
	}
}
