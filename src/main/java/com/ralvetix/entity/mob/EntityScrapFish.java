/*
 * The scrap fish, drawn from an OBJ rig with one skin per variant. Its behaviour is not in the
 * tree; this is the registered entity and its variant.
 */
package com.ralvetix.entity.mob;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class EntityScrapFish extends LivingEntity {

	public EntityScrapFish(EntityType<? extends EntityScrapFish> type, Level level) {
		super(level);
	}

	/** The variants; each has its skin textures/entity/scrapfish_<name>.png. */
	public enum ScrapFish {
		// Least behaviour: nothing in the tree names the variants, so there is one.
		DEFAULT
	}

	// Least behaviour: the one variant.
	public ScrapFish getEnum() {
		return ScrapFish.DEFAULT;
	}
}
