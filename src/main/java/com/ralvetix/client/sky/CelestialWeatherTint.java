/*
 * Supplies rain and snow tints for client levels that have a celestial provider. register adds one
 * shared instance to WeatherTints, and tint pairs the two weather-tinted pipelines from
 * SkyPipelines with that provider's rain and snow colours.
 */
package com.ralvetix.client.sky;

import com.selnera.api.client.WeatherTints;
import com.ralvetix.dim.WorldProviderCelestial;

import net.minecraft.client.multiplayer.ClientLevel;

import org.jspecify.annotations.Nullable;

/**
 * Tints rain and snow per celestial body, using the body's weather and snow colours.
 */
public final class CelestialWeatherTint implements WeatherTints.Provider {

    public static void register() {
        WeatherTints.register(new CelestialWeatherTint());
    }

    @Override
    public WeatherTints.@Nullable Tint tint(ClientLevel level) {
        WorldProviderCelestial provider = WorldProviderCelestial.of(level);
        // Levels without a celestial provider get no tint from this provider.
        if (provider == null) return null;
        int rain = provider.getWeatherColor();
        int snow = provider.getSnowColor();
        return new WeatherTints.Tint(
                SkyPipelines.WEATHER_TINTED,
                SkyPipelines.WEATHER_TINTED_NO_DEPTH_WRITE,
                rain,
                snow);
    }
}
