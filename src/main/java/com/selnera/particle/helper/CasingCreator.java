/*
 * Ejects spent casings from a gun as client particles.
 */
package com.selnera.particle.helper;

import net.minecraft.world.level.Level;

public final class CasingCreator {

    private CasingCreator() {}

    // Least behaviour: casings are client particles and the stand-ins have no client, so nothing is sent.
    public static void composeEffect(Level level, double x, double y, double z, float yaw, double forward, double up, double side,
            double motionForward, double motionUp, float pitchSpread, float yawSpread, String casing, boolean smoking,
            int smokeLife, int smokeSpread, int expelTicks) {
    }
}
