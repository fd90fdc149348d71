/*
 * Plays the rumble once per Eve lightning strike by comparing each tick's flash value with the
 * value kept from the previous tick. Switching levels clears the kept value so that a strike is
 * not missed.
 */
package com.ralvetix.client.sky;

import com.ralvetix.dim.WorldProviderCelestial;
import com.ralvetix.dim.eve.WorldProviderEve;
import com.ralvetix.sound.BodySoundsSpace;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;

import org.jspecify.annotations.Nullable;

/**
 * Client side of Eve's lightning flash: when the flash intensity rises above 0.01 - the rising edge
 * of a strike - play the thunder rumble at volume 10.
 */
public final class EveFlashClient {

    private static @Nullable ClientLevel level;
    private static float lastFlash;

    private EveFlashClient() {}

    static void tick(Minecraft mn) {
        ClientLevel current = mn.level;
        if (current != level) {
            level = current;
            lastFlash = 0.0f;
        }
        if (current == null || mn.player == null) return;

        if (!(WorldProviderCelestial.of(current) instanceof WorldProviderEve eve)) return;

        float flash = WorldProviderEve.flash(eve.body(), current.getGameTime());
        // A flash that stays above 0.01 over several ticks triggers the sound only on its first
        // tick.
        if (lastFlash <= 0.01f && flash > 0.01f) {
            mn.player.playSound(BodySoundsSpace.MISC_RUMBLE.get(), 10.0f, 1.0f);
        }
        lastFlash = flash;
    }
}
