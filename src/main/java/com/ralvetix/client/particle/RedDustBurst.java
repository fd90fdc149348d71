/*
 * Client side of the red dust burst: spawns the particles a RedDustBurstPayload describes.
 */
package com.ralvetix.client.particle;

import com.ralvetix.entity.mob.RedDustBurstPayload;
import com.ralvetix.particle.SpaceParticles;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.util.RandomSource;

public final class RedDustBurst {

    private RedDustBurst() {}

    // Adds count dust particles at the burst's position to the client's level, if a world is
    // joined. Least behaviour: each axis of their motion is normal with the payload's motion as
    // its deviation.
    public static void spawn(RedDustBurstPayload payload) {
        ClientLevel level = Minecraft.getInstance().level;
        if (level == null) return;
        RandomSource rand = level.getRandom();
        for (int i = 0; i < payload.count; i++) {
            level.addParticle(SpaceParticles.DUST_STORM.get(), payload.x, payload.y, payload.z,
                    rand.nextGaussian() * payload.motion, rand.nextGaussian() * payload.motion, rand.nextGaussian() * payload.motion);
        }
    }
}
