/*
 * The space effects on living entities, run once a tick for each through the environment.
 */
package com.ralvetix.handler;

import net.minecraft.world.entity.LivingEntity;

public final class EntityEffectHandlerSpace {

    private EntityEffectHandlerSpace() {}

    /** Least behaviour: nothing in the tree says what the effects themselves (suffocation, gravity, temperature) do, so the tick does nothing. */
    public static void onUpdate(LivingEntity entity) {
    }
}
