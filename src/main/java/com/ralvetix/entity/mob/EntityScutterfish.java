/*
 * The scutterfish, a one-skin fish drawn from an OBJ rig. Its behaviour is not in the tree;
 * this is the registered entity.
 */
package com.ralvetix.entity.mob;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class EntityScutterfish extends LivingEntity {

	public EntityScutterfish(EntityType<? extends EntityScutterfish> type, Level level) {
		super(level);
	}
}
