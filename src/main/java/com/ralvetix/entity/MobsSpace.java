/*
 * Registers the space mod's mobs: entity types declared on RalveTix.REG.
 */
package com.ralvetix.entity;

import com.selnera.registration.Reg;
import com.ralvetix.RalveTix;
import com.ralvetix.entity.mob.EntityBFAngel;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;

public final class MobsSpace {
	public static final Reg.Handle<EntityType<EntityBFAngel>> BF_ANGEL = RalveTix.REG.entry(Registries.ENTITY_TYPE, "bf_angel", () -> new EntityType<>(EntityBFAngel::new));

	private MobsSpace() {
	}
}
