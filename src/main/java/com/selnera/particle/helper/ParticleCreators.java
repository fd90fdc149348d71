/*
 * Server-side particle effects on entities: a victim bursting into giblets, and vomit. The client
 * side that would draw them is not in the tree, so they send nothing.
 */
package com.selnera.particle.helper;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;

public final class ParticleCreators {

    private ParticleCreators() {}

    /** Bursts entity into giblets; the two numbers are not said by any caller (all pass 0). Least behaviour: shows nothing yet. */
    public static void giblets(ServerLevel level, LivingEntity entity, int first, int second) {
    }

    /** Has entity vomit count particles of the given type. Least behaviour: shows nothing yet. */
    public static void vomit(ServerLevel level, LivingEntity entity, byte type, int count) {
    }
}
