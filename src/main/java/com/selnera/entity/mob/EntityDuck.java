/*
 * The duck, a plain living mob; nothing in the tree says how it behaves.
 */
package com.selnera.entity.mob;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class EntityDuck extends LivingEntity {

    public EntityDuck(EntityType<? extends EntityDuck> type, Level level) {
        super(level);
    }
}
