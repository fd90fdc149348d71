/*
 * The flesh creeper, drawn with the core's creeper renderer. Its behaviour is not in the tree;
 * this is the registered entity.
 */
package com.ralvetix.entity.mob;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class EntityCreeperFlesh extends LivingEntity {

	public EntityCreeperFlesh(EntityType<? extends EntityCreeperFlesh> type, Level level) {
		super(level);
	}
}
