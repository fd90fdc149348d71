/*
 * The never-drawn dummy of a rideable rocket. Only its registered type exists for now; its use is
 * not in the tree.
 */
package com.ralvetix.entity.missile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class EntityRideableRocketDummy extends Entity {

	public EntityRideableRocketDummy(EntityType<? extends EntityRideableRocketDummy> type, Level level) {
		super(level);
	}
}
