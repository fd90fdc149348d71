/*
 * The weapons the mod's mobs use: for now the casing the tank-shell attack ejects and the AP 7.62
 * round mobs fire.
 */
package com.ralvetix.entity.mob;

import com.selnera.items.weapon.sedna.BulletConfig;

public final class MobWeaponsSpace {

	/** A spent casing kind, known by the name the casing effect is given. */
	public record Casing(String getName) {}

	public static final Casing TANK_CASING = new Casing("tank");

	/** The armour-piercing 7.62 round fired by mobs, drawn with the AP bullet drawer. */
	public static final BulletConfig R762_AP_STILL = new BulletConfig("r762_ap_still");

	private MobWeaponsSpace() {}
}
