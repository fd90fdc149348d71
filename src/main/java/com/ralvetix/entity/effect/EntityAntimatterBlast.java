/*
 * The blast of the antimatter bomb, never drawn. Only its registered type exists for now; the
 * blast itself is not in the tree.
 */
package com.ralvetix.entity.effect;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class EntityAntimatterBlast extends Entity {

	public EntityAntimatterBlast(EntityType<? extends EntityAntimatterBlast> type, Level level) {
		super(level);
	}
}
