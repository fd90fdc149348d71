/*
 * The rocketry items: the custom rocket, whose design is kept on the stack, and the pod, a
 * payload warhead that the rocket assembly's capsule slot refuses.
 */
package com.ralvetix.items.weapon;

import com.selnera.items.weapon.ItemCustomMissilePart;
import com.selnera.registration.Reg;
import com.ralvetix.RalveTix;

import net.minecraft.world.item.Item;

public final class MissilePartsSpace {
	public static final Reg.Handle<ItemCustomRocket> ROCKET_CUSTOM = RalveTix.REG.item("rocket_custom", ItemCustomRocket::new, () -> new Item.Properties().stacksTo(1));
	public static final Reg.Handle<ItemCustomMissilePart> RP_POD_20 = RalveTix.REG.item("rp_pod_20",
			p -> new ItemCustomMissilePart(p, ItemCustomMissilePart.PartType.WARHEAD, true), Item.Properties::new);

	private MissilePartsSpace() {
	}
}
