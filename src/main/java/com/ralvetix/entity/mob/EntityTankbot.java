/*
 * The tankbot, a legged tank drawn from an OBJ rig whose turret turns with its head. Its behaviour
 * is not in the tree; this is the registered entity.
 */
package com.ralvetix.entity.mob;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class EntityTankbot extends LivingEntity {

	public EntityTankbot(EntityType<? extends EntityTankbot> type, Level level) {
		super(level);
	}

	/** The yaw in degrees the turret is offset by from the head, eased by the partial tick. */
	public float headTargetYaw(float partialTick) {
		// Least behaviour: no offset.
		return 0F;
	}
}
