/*
 * Describes a celestial body's dimension to the rest of the mod: its stone, ice and bedrock acid
 * for world generation, its weather, and its sky and light. One provider is registered per
 * dimension and found again from a level with of. Sky and light methods get the vanilla value where
 * there is one, and return it until the bodies' own skies are filled in.
 */
package com.ralvetix.dim;

import com.selnera.inventory.fluid.FluidStackNTM;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import org.jspecify.annotations.Nullable;

public abstract class WorldProviderCelestial {

    /** A day is 24000 game ticks. */
    private static final long DAY = 24000L;

    private static final Map<ResourceKey<Level>, WorldProviderCelestial> PROVIDERS = new ConcurrentHashMap<>();

    /** The sun's angle, the eclipse amount and the impact dust and fire the sky methods are given. */
    public record Sky(float solarAngle, double eclipse, float dust, float fire) {}

    protected final ResourceKey<Level> dimension;

    protected WorldProviderCelestial(ResourceKey<Level> dimension) {
        this.dimension = dimension;
    }

    /** Makes provider the one of its dimension. */
    public static void register(WorldProviderCelestial provider) {
        PROVIDERS.put(provider.dimension, provider);
    }

    /** The provider of the level's dimension, or null outside the celestial worlds. */
    public static @Nullable WorldProviderCelestial of(Level level) {
        return level == null ? null : PROVIDERS.get(level.dimension());
    }

    /** Run for each respawning player. Least behaviour: players keep the game's own respawn point. */
    public static void respawn(ServerPlayer player) {
    }

    /** The body this dimension is on. */
    public CelestialBody body() {
        return CelestialBody.byDimension(dimension);
    }

    /** The block the body's ground is made of; ores and strata are placed only inside it. */
    public abstract BlockState getStone();

    /** Whether the body's ground holds ice deposits, as the body says. */
    public boolean hasIce() {
        return body().hasIce;
    }

    /** The fluid a bore needs on this body's bedrock deposits, or null when none is needed. */
    public @Nullable FluidStackNTM getBedrockAcid() {
        return null;
    }

    /** Whether rain and thunder come and go here, following the body's weather trait. */
    public boolean hasWeatherCycle() {
        return false;
    }

    /** The body's own weather step, run after rain and thunder are set. Least behaviour: a body has none of its own. */
    public void updateWeather(ServerLevel level) {
    }

    /** The colour rain is drawn in here. Least behaviour: white, so rain keeps its own colour. */
    public int getWeatherColor() {
        return 0xFFFFFFFF;
    }

    /** The colour snow is drawn in here. Least behaviour: white, so snow keeps its own colour. */
    public int getSnowColor() {
        return 0xFFFFFFFF;
    }

    /** Stops the level's rain and thunder. */
    public void resetRainAndThunder(ServerLevel level) {
        level.setRainLevel(0.0F);
        level.setThunderLevel(0.0F);
    }

    /** The sun's angle: 0 at noon, 0.5 at midnight, going round once a day. */
    public float getCelestialAngle(Level level, float partialTick) {
        double day = (level.getGameTime() + partialTick) / DAY - 0.25;
        return (float) (day - Math.floor(day));
    }

    /** How much of the sun is hidden, from 0 to 1. Least behaviour: no eclipses are worked out yet. */
    public double getEclipseAmount(Level level) {
        return 0.0;
    }

    /** Whether the sun is eclipsed now: any of it hidden. */
    public boolean isEclipse(Level level) {
        return getEclipseAmount(level) > 0.0;
    }

    /** The sun's power at a column relative to the home world's, from the body there (orbit: the one circled). */
    public static float getSunPower(net.minecraft.server.level.ServerLevel level, int x, int z) {
        CelestialBody body = CelestialBody.getTarget(level, x, z).body();
        return body == null ? 1.0F : body.getSunPower();
    }

    /** The moon's phase, one of eight, moving on each day. */
    public int getMoonPhase(Level level) {
        return (int) (level.getGameTime() / DAY % 8L);
    }

    /** Least behaviour: the vanilla sky colour. */
    public int getSkyColor(Level level, int vanilla, Sky sky) {
        return vanilla;
    }

    /** The client's last touch to the sky colour. Least behaviour: the colour as given. */
    public int skyColorClient(Level level, int color) {
        return color;
    }

    /** Least behaviour: no air scatters light into the fog, so it is black. */
    public int getFogColor(Level level, Sky sky, double y) {
        return 0;
    }

    /** Least behaviour: the vanilla sunrise colour. */
    public int getSunriseColor(Level level, int vanilla, Sky sky) {
        return vanilla;
    }

    /** Least behaviour: the vanilla star brightness. */
    public float getStarBrightness(float vanilla, float dust) {
        return vanilla;
    }

    /** Least behaviour: the vanilla sky-light factor. */
    public float getSunBrightness(float vanilla, Sky sky) {
        return vanilla;
    }

    /** The client's last touch to the sky-light factor. Least behaviour: the factor as given. */
    public float sunBrightnessClient(Level level, float brightness) {
        return brightness;
    }

    /** Least behaviour: the vanilla cloud colour. */
    public int getCloudColor(int vanilla) {
        return vanilla;
    }
}
