/*
 * Client side of the red dust burst: spawns the particles a RedDustBurstPayload describes.
 */
package com.ralvetix.client.particle;

import com.ralvetix.entity.mob.RedDustBurstPayload;

public final class RedDustBurst {

    private RedDustBurst() {}

    // Least behaviour: the stand-ins have no client level to add particles to, so nothing spawns.
    public static void spawn(RedDustBurstPayload payload) {
    }
}
