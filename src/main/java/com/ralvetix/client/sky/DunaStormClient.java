/*
 * Eases the Duna storm intensity a little on each tick call and uses the eased value as the chance
 * of spawning one dust particle near the camera entity. The level and the eased value are shared
 * static state, and smoothed() reads that value back.
 */
package com.ralvetix.client.sky;

import com.ralvetix.dim.WorldProviderCelestial;
import com.ralvetix.dim.duna.DunaDustStorm;
import com.ralvetix.dim.duna.WorldProviderDuna;
import com.ralvetix.particle.SpaceParticles;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

import org.jspecify.annotations.Nullable;

/**
 * Client side of Duna's dust storms: smooths the {@link DunaDustStorm} intensity and occasionally emits
 * storm particles around the camera entity while it is up.
 */
public final class DunaStormClient {

    private static @Nullable ClientLevel level;
    private static float smoothed;

    private DunaStormClient() {}

    static void tick(Minecraft mn) {
        ClientLevel current = mn.level;
        // reset the smoothed intensity whenever the level changes
        if (current != level) {
            level = current;
            smoothed = 0.0f;
        }
        if (current == null) return;

        if (!(WorldProviderCelestial.of(current) instanceof WorldProviderDuna)) return;

        // Closes 0.8% of the remaining gap per call; starting from 0 with a target of 1, it
        // reaches 0.008 on the first call and needs roughly 370 calls to pass 0.95.
        smoothed = (float) Mth.lerp(0.008, smoothed, DunaDustStorm.clientIntensity);

        RandomSource rand = current.getRandom();
        Entity view = mn.getCameraEntity();
        // Below 0.05 nothing spawns; above it the eased value is the spawn probability, so at 0.5
        // about every other call emits a particle.
        if (view != null && smoothed >= 0.05f && rand.nextFloat() < smoothed) {
            // Rotating (20, 0, 50) gives a horizontal distance of about 50 to 54 blocks; offset.y
            // is dropped, so particles appear at camera height moving at -4 on x.
            Vec3 offset = new Vec3(20.0, 0.0, 50.0)
                    .zRot((float) (rand.nextDouble() * Math.PI * 10.0))
                    .yRot((float) (rand.nextDouble() * Math.PI * 2.0 * 5.0));
            current.addParticle(SpaceParticles.DUST_STORM.get(),
                    view.getX() + offset.x,
                    view.getY(),
                    view.getZ() + offset.z,
                    -4.0, 0.0, 0.0);
        }
    }

    public static float smoothed() {
        return smoothed;
    }
}
