/*
 * The tankbot, a legged tank drawn from an OBJ rig whose turret turns with its head. It is a
 * pathfinding mob that shoots its target through TankshellGoal.
 */
package com.ralvetix.entity.mob;

import com.ralvetix.entity.mob.ai.TankshellGoal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

public class EntityTankbot extends PathfinderMob {

	public EntityTankbot(EntityType<? extends EntityTankbot> type, Level level) {
		super(level);
	}

	/** Least behaviour: the tree gives no figures; it fires each second past 5 blocks, with no reload. */
	@Override
	protected void registerGoals() {
		goalSelector.addGoal(1, new TankshellGoal(this, 20, 5, 0));
	}

	/** The yaw in degrees the turret is offset by from the head, eased by the partial tick. */
	public float headTargetYaw(float partialTick) {
		// Least behaviour: no offset.
		return 0F;
	}
}
