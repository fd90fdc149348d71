/*
 * The sifter eel, drawn from an OBJ rig with one skin per variant. Its behaviour is not in the
 * tree; this is the registered entity and its variant.
 */
package com.ralvetix.entity.mob;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class EntitySifterEel extends LivingEntity {

	public EntitySifterEel(EntityType<? extends EntitySifterEel> type, Level level) {
		super(level);
	}

	/** The variants; each has its skin textures/entity/siftereel_<name>.png. */
	public enum SifterEel {
		// Least behaviour: nothing in the tree names the variants, so there is one.
		DEFAULT
	}

	// Least behaviour: the one variant.
	public SifterEel getEnum() {
		return SifterEel.DEFAULT;
	}
}
