/*
 * Registers the space mod's mobs: entity types declared on RalveTix.REG.
 */
package com.ralvetix.entity;

import com.selnera.registration.Reg;
import com.ralvetix.RalveTix;
import com.ralvetix.entity.mob.EntityBFAngel;
import com.ralvetix.entity.mob.EntityCreeperFlesh;
import com.ralvetix.entity.mob.EntityDepthSquid;
import com.ralvetix.entity.mob.EntityMoonCow;
import com.ralvetix.entity.mob.EntityScrapFish;
import com.ralvetix.entity.mob.EntityScutterfish;
import com.ralvetix.entity.mob.EntityScuttlecrab;
import com.ralvetix.entity.mob.EntitySifterEel;
import com.ralvetix.entity.mob.EntityTankbot;
import com.ralvetix.entity.mob.EntityWarBehemoth;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public final class MobEntitiesSpace {
	/**
	 * Each mob goes through mob with its registry id and a constructor reference taking the type
	 * and the level, so a new mob needs one line like these.
	 */
	public static final Reg.Handle<EntityType<EntityBFAngel>> BF_ANGEL = mob("bf_angel", EntityBFAngel::new);
	public static final Reg.Handle<EntityType<EntityCreeperFlesh>> CREEPER_FLESH = mob("creeper_flesh", EntityCreeperFlesh::new);
	public static final Reg.Handle<EntityType<EntityMoonCow>> MOON_COW = mob("moon_cow", EntityMoonCow::new);
	public static final Reg.Handle<EntityType<EntityScutterfish>> SCUTTERFISH = mob("scutterfish", EntityScutterfish::new);
	public static final Reg.Handle<EntityType<EntityScrapFish>> SCRAP_FISH = mob("scrap_fish", EntityScrapFish::new);
	public static final Reg.Handle<EntityType<EntitySifterEel>> SIFTER_EEL = mob("sifter_eel", EntitySifterEel::new);
	public static final Reg.Handle<EntityType<EntityScuttlecrab>> SCUTTLECRAB = mob("scuttlecrab", EntityScuttlecrab::new);
	public static final Reg.Handle<EntityType<EntityDepthSquid>> DEPTH_SQUID = mob("depth_squid", EntityDepthSquid::new);
	public static final Reg.Handle<EntityType<EntityTankbot>> TANKBOT = mob("tankbot", EntityTankbot::new);
	public static final Reg.Handle<EntityType<EntityWarBehemoth>> WAR_BEHEMOTH = mob("war_behemoth", EntityWarBehemoth::new);

	/**
	 * Only static handles live here; the private constructor keeps anyone from making an instance.
	 */
	private MobEntitiesSpace() {
	}

	/**
	 * Shared by every mob above: it wraps the factory in a supplier for RalveTix.REG, and T is
	 * inferred from the factory, so SCRAP_FISH, given EntityScrapFish::new, yields a handle of
	 * EntityType<EntityScrapFish>.
	 */
	private static <T extends Entity> Reg.Handle<EntityType<T>> mob(String name, EntityType.EntityFactory<T> factory) {
		// The lambda captures factory, so the type is built from it only when the supplier is
		// called, not when mob runs.
		return RalveTix.REG.entry(Registries.ENTITY_TYPE, name, () -> new EntityType<>(factory));
	}
}
