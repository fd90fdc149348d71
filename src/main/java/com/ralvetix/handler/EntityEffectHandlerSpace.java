/*
 * The space effects on living entities, run once a tick for each through the environment.
 */
package com.ralvetix.handler;

import net.minecraft.world.entity.LivingEntity;

public final class EntityEffectHandlerSpace {

    private EntityEffectHandlerSpace() {}

    /** Least behaviour: the effects themselves (suffocation, gravity, temperature) come with later work, so the tick does nothing yet. */
    public static void onUpdate(LivingEntity entity) {
    }
}
