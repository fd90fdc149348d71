/*
 * Describes a celestial body's dimension to the rest of the mod: its stone, ice and bedrock acid
 * for world generation, its weather, and its sky and light. One provider is registered per
 * dimension and found again from a level with of.
 */
package com.ralvetix.dim;

import com.ralvetix.dim.trait.CBT_Atmosphere;
import com.ralvetix.util.AstronomyUtil;
import com.selnera.inventory.fluid.FluidStackNTM;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import org.joml.Vector2d;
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

    /** Game ticks times the time wand's multiplier. */
    public static double time(Level level, float partialTick) {
        return (level.getGameTime() + partialTick) * (double) AstronomyUtil.TIME_MULTIPLIER;
    }

    /** The sun's angle: 0 at noon, 0.5 at midnight, going round once a day. */
    public float getCelestialAngle(Level level, float partialTick) {
        double day = time(level, partialTick) / DAY - 0.25;
        return (float) (day - Math.floor(day));
    }

    /** How much of the sun is hidden, from 0 to 1. */
    public double getEclipseAmount(Level level) {
        return eclipse(body(), time(level, 0.0F));
    }

    /** The most of its star a nearer body's disc covers, seen from the body at the time. */
    public static double eclipse(CelestialBody from, double time) {
        Vector2d at = position(from, time), sun = new Vector2d().sub(at);
        double star = from.getStar().radiusKm / sun.length(), hidden = 0;
        for (CelestialBody body : CelestialBody.getAllBodies()) {
            Vector2d to = position(body, time).sub(at);
            double disc = body.radiusKm / to.length();
            if (body != from && to.length() < sun.length())
                hidden = Math.max(hidden, Math.min(disc * disc / (star * star), 1)
                        * Math.clamp((star + disc - Math.abs(to.angle(sun))) / (2 * Math.min(star, disc)), 0, 1));
        }
        return hidden;
    }

    /** In km from the star: bodies circle their parents in one plane, in one line at time 0. */
    private static Vector2d position(CelestialBody body, double time) {
        if (body.parent == null) return new Vector2d();
        double turn = Math.PI * time / 10 / body.getOrbitalPeriod();
        return position(body.parent, time).add(body.semiMajorAxisKm * Math.cos(turn), body.semiMajorAxisKm * Math.sin(turn));
    }

    /** Whether the sun is eclipsed now: any of it hidden. */
    public boolean isEclipse(Level level) {
        return getEclipseAmount(level) > 0.0;
    }

    /** The sun's power at a column relative to the home world's, from the body there (orbit: the one circled). */
    public static float getSunPower(ServerLevel level, int x, int z) {
        CelestialBody body = CelestialBody.getTarget(level, x, z).body();
        return body == null ? 1.0F : body.getSunPower();
    }

    /** The moon's phase, one of eight, moving on each day. */
    public int getMoonPhase(Level level) {
        return (int) (time(level, 0.0F) / DAY % 8);
    }

    /** Air pressure, up to the home world's. */
    private float air() {
        CBT_Atmosphere air = body().getTrait(CBT_Atmosphere.class);
        return air == null ? 0 : (float) Math.min(air.getPressure(), 1);
    }

    /** The sunlight eclipse and dust let through. */
    private static double light(Sky sky) {
        return (1 - sky.eclipse()) * (1 - sky.dust());
    }

    /** The colour times light, its red raised by fire. */
    protected static int shade(int color, double light, double fire) {
        return color & 0xFF000000 | (int) Math.min((color >> 16 & 255) * light + 255 * fire + .5, 255) << 16
                | (int) ((color >> 8 & 255) * light + .5) << 8 | (int) ((color & 255) * light + .5);
    }

    public int getSkyColor(Level level, int vanilla, Sky sky) {
        return shade(vanilla, air() * light(sky), air() * sky.fire());
    }

    /** The client's last touch to the sky colour. Least behaviour: the colour as given. */
    public int skyColorClient(Level level, int color) {
        return color;
    }

    /** White light the air scatters, less as it thins upwards, darkening at night by the sun's angle as the game's fog does. */
    public int getFogColor(Level level, Sky sky, double y) {
        int fog = shade(0xFFFFFF, air() * light(sky) * Math.clamp(1 - y / level.getMaxY(), 0, 1), 0);
        double day = Math.clamp(Math.cos(sky.solarAngle() * Math.PI * 2) * 2 + .5, 0, 1);
        return shade(fog, day * .94 + .06, 0) & 0xFFFF00 | shade(fog, day * .91 + .09, 0) & 0xFF;
    }

    public int getSunriseColor(Level level, int vanilla, Sky sky) {
        return (int) ((vanilla >>> 24) * air() * light(sky)) << 24 | vanilla & 0xFFFFFF;
    }

    public float getStarBrightness(float vanilla, float dust) {
        return (vanilla + (1 - vanilla) * (1 - air())) * (1 - dust);
    }

    public float getSunBrightness(float vanilla, Sky sky) {
        return (float) (vanilla * light(sky));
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
