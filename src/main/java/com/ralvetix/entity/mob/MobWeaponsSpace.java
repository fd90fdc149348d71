/*
 * The weapons the mod's mobs use: for now the casing the tank-shell attack ejects.
 */
package com.ralvetix.entity.mob;

public final class MobWeaponsSpace {

	/** A spent casing kind, known by the name the casing effect is given. */
	public record Casing(String getName) {}

	public static final Casing TANK_CASING = new Casing("tank");

	private MobWeaponsSpace() {}
}
