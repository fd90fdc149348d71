/*
 * The moon cow. Its behaviour is not in the tree; this is the registered entity.
 */
package com.ralvetix.entity.mob;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class EntityMoonCow extends LivingEntity {

	public EntityMoonCow(EntityType<? extends EntityMoonCow> type, Level level) {
		super(level);
	}
}
