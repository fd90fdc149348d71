/*
 * Quackos, the great duck: a duck whose removal and AI step are its own (MixinEntityQuackos makes
 * it hard to remove while the server safety is on).
 */
package com.selnera.entity.mob;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class EntityQuackos extends EntityDuck {

    public EntityQuackos(EntityType<? extends EntityQuackos> type, Level level) {
        super(type, level);
    }

    @Override
    public void remove(RemovalReason reason) {
        super.remove(reason);
    }

    /** Least behaviour: the tree gives it no AI. */
    public void aiStep() {
    }
}
