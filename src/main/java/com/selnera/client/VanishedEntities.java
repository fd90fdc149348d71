/*
 * Tells which entities are vanished: such entities are hidden from every drawing path on the
 * client, the vanilla renderers and the Flywheel visuals alike.
 */
package com.selnera.client;

import net.minecraft.world.entity.Entity;

public final class VanishedEntities {

	private VanishedEntities() {}

	// Least behaviour: nothing in the tree vanishes an entity, so none is vanished.
	public static boolean isVanished(Entity entity) {
		return false;
	}
}
