/*
 * A rocket a player can ride to other bodies. For now only its type exists: players riding one are
 * exempt from the orbital grid's fall.
 */
package com.ralvetix.entity.missile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class EntityRideableRocket extends Entity {

	public EntityRideableRocket(Level level) {
		super(level);
	}
}
