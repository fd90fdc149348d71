/*
 * The depth squid, a squid drawn from an OBJ rig with one skin per variant; its tentacle swing and
 * body pitch are the squid's. Its behaviour is not in the tree; this is the registered
 * entity and its variant.
 */
package com.ralvetix.entity.mob;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Squid;
import net.minecraft.world.level.Level;

public class EntityDepthSquid extends Squid {

	public EntityDepthSquid(EntityType<? extends EntityDepthSquid> type, Level level) {
		super(type, level);
	}

	/** The variants; each has its skin textures/entity/depthsquid_<name>.png. */
	public enum DepthSquid {
		// Least behaviour: nothing in the tree names the variants, so there is one.
		DEFAULT
	}

	// Least behaviour: the one variant.
	public DepthSquid getEnum() {
		return DepthSquid.DEFAULT;
	}
}
