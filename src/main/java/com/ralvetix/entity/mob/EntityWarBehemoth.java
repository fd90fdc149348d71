/*
 * The war behemoth, a two-legged walker drawn from an OBJ rig whose upper body tilts to its aim.
 * Its behaviour is not in the tree; this is the registered entity.
 */
package com.ralvetix.entity.mob;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class EntityWarBehemoth extends LivingEntity {

	public EntityWarBehemoth(EntityType<? extends EntityWarBehemoth> type, Level level) {
		super(level);
	}

	/** The upper body's aim pitch in degrees, eased by the partial tick. */
	public float aimPitch(float partialTick) {
		// Least behaviour: level.
		return 0F;
	}
}
