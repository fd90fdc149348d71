/*
 * The angel mob spawned by spawn_angel. Its behaviour is not in the tree; this is the
 * registered entity.
 */
package com.ralvetix.entity.mob;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class EntityBFAngel extends LivingEntity {

	public EntityBFAngel(EntityType<? extends EntityBFAngel> type, Level level) {
		super(level);
	}
}
