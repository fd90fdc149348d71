/*
 * Registers the atmosphere's entities: entity types declared on RalveTix.REG.
 */
package com.ralvetix.entity;

import com.selnera.registration.Reg;
import com.ralvetix.RalveTix;
import com.ralvetix.entity.effect.EntityDepress;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;

public final class AtmosphereEntitiesSpace {
	/**
	 * The type is given as a supplier, so it is built only when the supplier is called, from
	 * EntityDepress's constructor taking the type and the level.
	 */
	public static final Reg.Handle<EntityType<EntityDepress>> DEPRESS = RalveTix.REG.entry(Registries.ENTITY_TYPE, "depress", () -> new EntityType<>(EntityDepress::new));

	private AtmosphereEntitiesSpace() {
	}
}
