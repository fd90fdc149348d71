/*
 * Supplies sky, light and water behaviour for celestial and orbital worlds. Each sky hook builds
 * an Inputs from the level's WorldProviderCelestial and gets a Sky record of sun angle, eclipse,
 * impact dust and impact fire. It passes that record to the provider's colour or brightness
 * method, or returns the vanilla argument when the level has no provider. The star and sky light
 * hooks check orbit first and read the eclipse through OrbitInputs and the client's orbital
 * station. Water evaporation combines claims with an air check that prefers live chunk atmosphere
 * on the server thread.
 */
package com.ralvetix.dim;

import com.selnera.api.environment.AtmosphereLayers;
import com.selnera.handler.ImpactWorldHandler;
import com.selnera.saveddata.TomSaveData;
import com.ralvetix.dim.orbit.OrbitalStation;
import com.ralvetix.dim.orbit.WorldProviderOrbit;
import com.ralvetix.dim.trait.CBT_Atmosphere;
import com.ralvetix.handler.atmosphere.ChunkAtmosphereHandler;
import com.ralvetix.handler.atmosphere.ChunkAtmosphereManager;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jspecify.annotations.Nullable;

/** The celestial bodies' side of the environment: the air and the sky of the worlds
 *  {@link WorldProviderCelestial} wraps, and of orbit. Each sky hook falls back to the vanilla value
 *  outside those worlds. */
public final class CelestialEnvironment implements AtmosphereLayers.Provider {

    @Override
    public boolean claims(Level level) {
        // A level is claimed if it has a celestial provider or CelestialBody.inOrbit reports it as
        // orbit.
        return WorldProviderCelestial.of(level) != null || CelestialBody.inOrbit(level);
    }

    /** The provider and level the sky hooks read from, or null outside a celestial world. */
    private static @Nullable Inputs inputs(Level level) {
        WorldProviderCelestial provider = WorldProviderCelestial.of(level);
        return provider == null ? null : new Inputs(provider, level);
    }

    public static int skyColor(Level level, Vec3 pos, int vanilla) {
        Inputs inputs = inputs(level);
        if (inputs == null) return vanilla;
        // The provider's base sky colour is computed first, then skyColorClient applies a second
        // adjustment to it.
        return inputs.provider.skyColorClient(level,
                inputs.provider.getSkyColor(level, vanilla, inputs.sky(pos)));
    }

    public static int fogColor(Level level, Vec3 pos, int vanilla) {
        Inputs inputs = inputs(level);
        // In celestial worlds the fog colour ignores the vanilla value and also takes the height
        // pos.y.
        return inputs == null ? vanilla : inputs.provider.getFogColor(level, inputs.sky(pos), pos.y);
    }

    public static int sunriseColor(Level level, Vec3 pos, int vanilla) {
        Inputs inputs = inputs(level);
        return inputs == null ? vanilla : inputs.provider.getSunriseColor(level, vanilla, inputs.sky(pos));
    }

    public static float starBrightness(Level level, float vanilla) {
        // Orbit is tested before the provider lookup, so an orbital level takes the station path
        // even if it also has a provider.
        if (CelestialBody.inOrbit(level)) {
            // In orbit the stars dim with the station's eclipse.
            return WorldProviderOrbit.getStarBrightness(
                    OrbitalStation.clientStation, new OrbitInputs(level).eclipse(), 0.0f);
        }
        Inputs inputs = inputs(level);
        // Star brightness takes only the impact dust, not the full Sky record.
        return inputs == null ? vanilla : inputs.provider.getStarBrightness(vanilla, inputs.dust());
    }

    public static float skyLightFactor(Level level, Vec3 pos, float vanilla) {
        if (CelestialBody.inOrbit(level)) {
            // Orbital sky light depends only on the eclipse; the vanilla factor and the position
            // are ignored.
            return WorldProviderOrbit.getSunBrightness(new OrbitInputs(level).eclipse());
        }
        Inputs inputs = inputs(level);
        return inputs == null ? vanilla
                : inputs.provider.sunBrightnessClient(level,
                        inputs.provider.getSunBrightness(vanilla,
                                inputs.sky(pos)));
    }

    public static int cloudColor(Level level, int vanilla) {
        Inputs inputs = inputs(level);
        return inputs == null ? vanilla : inputs.provider.getCloudColor(vanilla);
    }

    public static int moonPhase(Level level) {
        WorldProviderCelestial provider = WorldProviderCelestial.of(level);
        // -1 tells the caller that the level has no celestial provider.
        return provider == null ? -1 : provider.getMoonPhase(level);
    }

    /** Whether water at this position evaporates: only in claimed worlds, and only where the air allows it. */
    public static boolean waterEvaporates(Level level, BlockPos pos) {
        // A fresh CelestialEnvironment is created only to call claims, which keeps no instance
        // state.
        return new CelestialEnvironment().claims(level) && evaporates(level, pos);
    }

    /** {@link #waterEvaporates}, answered only on the server side. */
    public static boolean waterEvaporatesServer(Level level, BlockPos pos) {
        // Client levels always get false here.
        return !level.isClientSide() && waterEvaporates(level, pos);
    }

    /** On the server thread, liquid pressure in the chunk atmosphere keeps water. Otherwise water always
     *  evaporates in orbit, and on a body with no atmosphere or a pressure of at most 0.2. */
    private static boolean evaporates(Level level, BlockPos pos) {
        // Chunk atmosphere is read only on the server's own thread. From any other thread this
        // check is skipped, and the body-wide rules below decide.
        if (level instanceof ServerLevel serverLevel && serverLevel.getServer().isSameThread()) {
            ChunkAtmosphereHandler chunkAtmosphereHandler = ChunkAtmosphereManager.proxy;
            if (chunkAtmosphereHandler.hasLiquidPressure(chunkAtmosphereHandler.getAtmosphere(serverLevel, pos))) return false;
        }
        // In orbit water always evaporates, whatever the body's traits.
        if (CelestialBody.inOrbit(level)) return true;
        CBT_Atmosphere trait = CelestialBody.getTrait(level, CBT_Atmosphere.class);
        // Example: a pressure of 0.2 evaporates while 0.21 keeps water, and a body with no
        // atmosphere trait evaporates.
        return trait == null || trait.getPressure() <= 0.2f;
    }

    /** The orbit's eclipse amount, recomputed once per game tick. */
    private static final class OrbitInputs {

        final Level level;
        /**
         * Long.MIN_VALUE forces the first call to compute, since no game time matches it.
         */
        private long eclipseTime = Long.MIN_VALUE;
        private double eclipse;

        OrbitInputs(Level level) {
            this.level = level;
        }

        double eclipse() {
            long time = level.getGameTime();
            if (time != eclipseTime) {
                // The eclipse is taken from the client's orbital station at partial tick 0.
                eclipse = WorldProviderOrbit.getSky(level, 0.0f, OrbitalStation.clientStation).eclipse();
                eclipseTime = time;
            }
            return eclipse;
        }
    }

    private static final class Inputs {

        final WorldProviderCelestial provider;
        final Level level;
        /**
         * Starts at Long.MIN_VALUE so the first sky call always computes the eclipse.
         */
        private long eclipseTime = Long.MIN_VALUE;
        private double eclipse;

        Inputs(WorldProviderCelestial provider, Level level) {
            this.provider = provider;
            this.level = level;
        }

        WorldProviderCelestial.Sky sky(Vec3 pos) {
            long gameTime = level.getGameTime();
            if (gameTime != eclipseTime) { // recompute the eclipse once per game tick
                eclipse = provider.getEclipseAmount(level);
                eclipseTime = gameTime;
            }
            // Unlike the eclipse, the sun angle is read fresh on every call, at partial tick 0.
            float solar = provider.getCelestialAngle(level, 0.0f);
            return new WorldProviderCelestial.Sky(solar, eclipse, dust(), fire());
        }

        float dust() {
            // On the server, dust comes from the published impact data and is zero when none is
            // published; clients read it from ImpactWorldHandler.
            if (level instanceof ServerLevel serverLevel) {
                TomSaveData impact = TomSaveData.published(serverLevel);
                return impact == null ? 0.0f : impact.dust;
            }
            return ImpactWorldHandler.getDustForClient(level);
        }

        float fire() {
            // Works like dust: the published impact fire on the server, zero when absent, and the
            // client handler otherwise.
            if (level instanceof ServerLevel serverLevel) {
                TomSaveData impact = TomSaveData.published(serverLevel);
                return impact == null ? 0.0f : impact.fire;
            }
            return ImpactWorldHandler.getFireForClient(level);
        }
    }
}
