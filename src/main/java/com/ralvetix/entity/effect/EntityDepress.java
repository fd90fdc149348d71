/*
 * The depressurisation entity, never drawn. Only its registered type exists for now; what it does
 * is not in the tree.
 */
package com.ralvetix.entity.effect;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class EntityDepress extends Entity {

	public EntityDepress(EntityType<? extends EntityDepress> type, Level level) {
		super(level);
	}
}
