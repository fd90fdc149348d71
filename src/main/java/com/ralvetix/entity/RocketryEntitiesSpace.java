/*
 * Registers the rocketry entities: the rideable rocket, its dummy and the combat drop pod, as
 * entity types declared on RalveTix.REG.
 */
package com.ralvetix.entity;

import com.selnera.registration.Reg;
import com.ralvetix.RalveTix;
import com.ralvetix.entity.missile.EntityCombatDropPod;
import com.ralvetix.entity.missile.EntityRideableRocket;
import com.ralvetix.entity.missile.EntityRideableRocketDummy;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;

public final class RocketryEntitiesSpace {
	/**
	 * Unlike the others, the factory here is a lambda that drops the type and passes only the
	 * level, so the rocket is built with a one-argument constructor.
	 */
	public static final Reg.Handle<EntityType<EntityRideableRocket>> RIDEABLE_ROCKET = RalveTix.REG.entry(Registries.ENTITY_TYPE, "rideable_rocket", () -> new EntityType<>((type, level) -> new EntityRideableRocket(level)));
	/**
	 * The dummy and, below, the drop pod use constructor references, which receive both arguments
	 * the factory is given: the type and the level.
	 */
	public static final Reg.Handle<EntityType<EntityRideableRocketDummy>> RIDEABLE_ROCKET_DUMMY = RalveTix.REG.entry(Registries.ENTITY_TYPE, "rideable_rocket_dummy", () -> new EntityType<>(EntityRideableRocketDummy::new));
	public static final Reg.Handle<EntityType<EntityCombatDropPod>> COMBAT_DROP_POD = RalveTix.REG.entry(Registries.ENTITY_TYPE, "combat_drop_pod", () -> new EntityType<>(EntityCombatDropPod::new));

	/**
	 * No instances: the class only holds its handles.
	 */
	private RocketryEntitiesSpace() {
	}
}
