/*
 * The sky of the orbital dimension, seen from a station: the sun's angle and the eclipse, and the
 * star brightness and sky light that follow them. Orbit has no registered provider; these are
 * asked directly by the environment hooks.
 */
package com.ralvetix.dim.orbit;

import com.ralvetix.dim.CelestialBody;
import com.ralvetix.dim.WorldProviderCelestial;

import net.minecraft.world.level.Level;

import org.jspecify.annotations.Nullable;

public final class WorldProviderOrbit {

    private WorldProviderOrbit() {}

    /**
     * The station's sky: the sun going round once a day, no impact dust or fire above the air.
     */
    public static WorldProviderCelestial.Sky getSky(Level level, float partialTick, @Nullable OrbitalStation station) {
        double time = WorldProviderCelestial.time(level, partialTick), day = time / 24000.0 - 0.25;
        CelestialBody body = station == null || station.orbiting == null ? CelestialBody.getBody(level) : station.orbiting;
        return new WorldProviderCelestial.Sky((float) (day - Math.floor(day)), WorldProviderCelestial.eclipse(body, time), 0, 0);
    }

    public static float getStarBrightness(@Nullable OrbitalStation station, double eclipse, float partialTick) {
        return (float) (1.0 - eclipse);
    }

    /** Sky light: full sun, less the part the eclipse hides. */
    public static float getSunBrightness(double eclipse) {
        return (float) (1.0 - eclipse);
    }
}
