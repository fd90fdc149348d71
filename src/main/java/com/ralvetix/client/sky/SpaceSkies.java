/*
 * The client side of the celestial skies and weather: register adds the per-body rain and snow
 * tint, and clientTick, run once per client tick, advances Duna's dust storm and Eve's lightning
 * rumble for the client's level.
 */
package com.ralvetix.client.sky;

import net.minecraft.client.Minecraft;

public final class SpaceSkies {

    private SpaceSkies() {}

    /** Tints rain and snow per body. */
    public static void register() {
        CelestialWeatherTint.register();
    }

    /** Advances the sky effects of the client's level. */
    public static void clientTick() {
        Minecraft mn = Minecraft.getInstance();
        DunaStormClient.tick(mn);
        EveFlashClient.tick(mn);
    }
}
