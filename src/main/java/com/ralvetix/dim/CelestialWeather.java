/*
 * Acts as the weather owner for celestial dimensions and orbit, taking rain and thunder from the
 * body's weather trait. advance claims a level only if it has a celestial provider or is orbit,
 * and sleptThrough clears the weather after players sleep. Both go through apply, which changes
 * the level's rain and thunder and tells clients only when a value actually changed.
 */
package com.ralvetix.dim;

import com.selnera.api.environment.LevelWeather;
import com.ralvetix.dim.trait.CBT_Weather;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundGameEventPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;

/** Drives rain and thunder for celestial bodies and orbit, using the
 *  per-body {@link CBT_Weather} trait. */
public final class CelestialWeather implements LevelWeather.Owner {

    /**
     * Returning false leaves levels that are neither celestial nor orbit to other weather owners.
     */
    @Override
    public boolean advance(ServerLevel level) {
        final WorldProviderCelestial provider = WorldProviderCelestial.of(level);

        // Only celestial dimensions and orbit are handled here.
        if (provider == null && !CelestialBody.inOrbit(level)) return false;

        // Orbit, and bodies without a weather cycle, always get rain and thunder of 0.
        final CBT_Weather w = provider != null && provider.hasWeatherCycle()
                ? CBT_Weather.ensureTrait(provider.body()) : null;
        if (w == null) {
            apply(level, 0f, 0f);
        } else {
            apply(level, w.rainStrength, w.thunderStrength);
        }

        // The provider's own weather update runs after the trait-driven levels have been applied.
        if (provider != null) provider.updateWeather(level);
        return true;
    }

    @Override
    public void sleptThrough(ServerLevel level) {
        final WorldProviderCelestial provider = WorldProviderCelestial.of(level);
        if (provider == null) return;

        final CBT_Weather w = CBT_Weather.ensureTrait(provider.body());
        if (w != null) {
            final RandomSource rand = level.getRandom();
            // The forced clear spell lasts 12000 to 179999 ticks, and the saved data is marked
            // dirty so the cleared state is persisted.
            w.forceClear(rand, rand.nextInt(168000) + 12000);
            SolarSystemWorldSavedData.get(level).setDirty();
        }
        apply(level, 0f, 0f);
        // Rain and thunder are zeroed even when the body has no weather trait.
        provider.resetRainAndThunder(level);
    }

    /** Sets the rain and thunder levels and broadcasts any change to players in the dimension. */
    private static void apply(ServerLevel level, float rain, float thunder) {
        // The previous levels are read before setting and compared with values read back after it,
        // so a broadcast goes out only on a real change.
        final float prevRain = level.getRainLevel(1.0f);
        final float prevThunder = level.getThunderLevel(1.0f);
        level.setRainLevel(rain);
        level.setThunderLevel(thunder);
        if (prevRain != level.getRainLevel(1.0f)) {
            level.getServer().getPlayerList().broadcastAll(
                    new ClientboundGameEventPacket(ClientboundGameEventPacket.RAIN_LEVEL_CHANGE, rain), level.dimension());
        }
        if (prevThunder != level.getThunderLevel(1.0f)) {
            // Packets go only to players in this level's dimension.
            level.getServer().getPlayerList().broadcastAll(
                    new ClientboundGameEventPacket(ClientboundGameEventPacket.THUNDER_LEVEL_CHANGE, thunder), level.dimension());
        }
    }
}
