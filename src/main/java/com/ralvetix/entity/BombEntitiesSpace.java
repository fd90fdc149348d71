/*
 * Registers the space bombs' entities: entity types declared on RalveTix.REG.
 */
package com.ralvetix.entity;

import com.selnera.registration.Reg;
import com.ralvetix.RalveTix;
import com.ralvetix.entity.effect.EntityAntimatterBlast;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;

public final class BombEntitiesSpace {
	/**
	 * Declared under the id antimatter_blast; the supplier defers building the type until it is
	 * called, and EntityAntimatterBlast::new must match the factory's two arguments, the type and
	 * the level.
	 */
	public static final Reg.Handle<EntityType<EntityAntimatterBlast>> ANTIMATTER_BLAST = RalveTix.REG.entry(Registries.ENTITY_TYPE, "antimatter_blast", () -> new EntityType<>(EntityAntimatterBlast::new));

	private BombEntitiesSpace() {
	}
}
