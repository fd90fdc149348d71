/*
 * Per-level tints of rain and snow. Providers are registered while the client sets up; the weather
 * drawing asks tint for a level, and the first provider that answers for it gives the pipelines and
 * the rain and snow colours. Levels no provider answers for keep the vanilla weather.
 */
package com.selnera.api.client;

import com.selnera.backport.client.rendertype.RenderPipeline;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.client.multiplayer.ClientLevel;

import org.jspecify.annotations.Nullable;

public final class WeatherTints {

    private static final List<Provider> PROVIDERS = new CopyOnWriteArrayList<>();

    private WeatherTints() {}

    /** Gives the weather of some levels its own pipelines and colours. */
    public interface Provider {
        /** The tint of the level's weather, or null to leave the level to other providers. */
        @Nullable Tint tint(ClientLevel level);
    }

    /** The pipelines the weather is drawn with (depth writes on, then off) and the rain and snow colours. */
    public record Tint(RenderPipeline depthWritePipeline, RenderPipeline noDepthWritePipeline, int rainColor, int snowColor) {}

    public static void register(Provider provider) {
        PROVIDERS.add(provider);
    }

    /** The first registered provider's tint for the level, or null for vanilla weather. */
    public static @Nullable Tint tint(ClientLevel level) {
        for (Provider provider : PROVIDERS) {
            Tint tint = provider.tint(level);
            if (tint != null) return tint;
        }
        return null;
    }
}
