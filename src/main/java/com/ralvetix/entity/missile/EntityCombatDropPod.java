/*
 * The combat drop pod in flight. Only its registered type exists for now; its flight is not in the
 * tree.
 */
package com.ralvetix.entity.missile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class EntityCombatDropPod extends Entity {

	public EntityCombatDropPod(EntityType<? extends EntityCombatDropPod> type, Level level) {
		super(level);
	}
}
