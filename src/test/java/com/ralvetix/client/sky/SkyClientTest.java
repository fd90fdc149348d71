/*
 * The client side of the skies through the start: client ticks drive Duna's dust storm and Eve's
 * rumble for the client's level, and the weather tint the start registers answers for celestial
 * levels only.
 */
package com.ralvetix.client.sky;

import static com.ralvetix.dim.CelestialEnvironment.*;
import static com.ralvetix.dim.SpaceDimensions.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralvetix.TestMod;
import com.ralvetix.dim.CelestialBody;
import com.ralvetix.dim.SpaceDimensions;
import com.ralvetix.dim.WorldProviderCelestial;
import com.ralvetix.dim.duna.DunaDustStorm;
import com.ralvetix.dim.orbit.WorldProviderOrbit;
import com.ralvetix.dim.trait.CBT_Weather;
import com.ralvetix.particle.SpaceParticles;
import com.ralvetix.sound.BodySoundsSpace;
import com.ralvetix.util.AstronomyUtil;
import com.selnera.api.client.WeatherTints;
import com.selnera.backport.SavedDataType;
import com.selnera.saveddata.TomSaveData;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.loading.StandInLoader;
import org.junit.jupiter.api.Test;

class SkyClientTest {
    private static final Vec3 POS = new Vec3(0, 64, 0);
    /**
     * This is the vanilla sky colour passed in; a level the code leaves alone returns it
     * unchanged, as the nether check below shows.
     */
    private static final int SKY = 0x78A8FE;

    /**
     * The anonymous subclass pins getGameTime to the given tick, so every sky value computed from
     * it is repeatable.
     */
    private static ClientLevel at(ResourceKey<Level> dimension, long time) {
        TestMod.server();
        return new ClientLevel(dimension) { public long getGameTime() { return time; } };
    }

    /**
     * Turns a fraction into whole percent so float results compare as ints: 0.2F gives 20 and 0.8F
     * gives 80.
     */
    private static int pc(float f) {
        return Math.round(f * 100);
    }

    /** Joins a fresh client level of the dimension with a local player; returns the player. */
    private static LocalPlayer join(ResourceKey<Level> dimension) {
        TestMod.server();
        Minecraft mc = Minecraft.getInstance();
        mc.level = new ClientLevel(dimension);
        mc.player = new LocalPlayer(mc.level, "client");
        mc.player.setPos(100, 80, -50);
        mc.particleEngine.spawned.clear();
        return mc.player;
    }

    private static void leave() {
        Minecraft.getInstance().level = null;
        Minecraft.getInstance().player = null;
    }

    /**
     * The intensity is reset to 0 in finally so that a failure cannot leave the storm on for other
     * tests. The spawn list is not cleared here, so dust gathers across calls until the next join.
     */
    private static List<ParticleEngine.Spawn> storm(float intensity, int ticks) {
        DunaDustStorm.clientIntensity = intensity;
        try {
            for (int i = 0; i < ticks; i++) StandInLoader.clientTick();
        } finally {
            DunaDustStorm.clientIntensity = 0;
        }
        return Minecraft.getInstance().particleEngine.spawned.stream().filter(s -> s.options() == SpaceParticles.DUST_STORM.get()).toList();
    }

    @Test
    void dunaStormEasesInAndBlowsDustPastTheCameraAtFiftyToFiftyFourBlocks() {
        try {
            join(SpaceDimensions.DUNA);
            storm(1, 1);
            // After one tick at full intensity the eased value is only 0.008, so the storm moves
            // toward its target a small step per tick instead of jumping.
            assertEquals(0.008F, DunaStormClient.smoothed(), 1e-6F);
            List<ParticleEngine.Spawn> dust = storm(1, 500);
            assertTrue(dust.size() > 100, "dust " + dust.size());
            for (ParticleEngine.Spawn s : dust) {
                double horizontal = Math.hypot(s.x() - 100, s.z() + 50);
                // Distances are measured from the player at x 100 and z -50, so z + 50 is the
                // offset on that axis.
                assertTrue(horizontal >= 50 - 1e-3 && horizontal <= 54, s.toString());
                assertEquals(80, s.y());
                // Every grain spawns at the player's height of 80 and moves at a fixed -4 along x.
                assertEquals(List.of(-4.0, 0.0, 0.0), List.of(s.xd(), s.yd(), s.zd()));
            }
            // A calm storm, in a new level so the eased value starts again, and a storm outside Duna: no dust.
            join(SpaceDimensions.DUNA);
            assertEquals(List.of(), storm(0, 300));
            join(SpaceDimensions.EVE);
            assertEquals(List.of(), storm(1, 300));
        } finally {
            leave();
        }
    }

    @Test
    void eveRumblesOncePerRisingFlash() {
        LocalPlayer player = join(SpaceDimensions.EVE);
        // The thunder strength of the body's weather trait is saved here and put back in finally,
        // so later tests see the old value.
        CBT_Weather weather = CBT_Weather.ensureTrait(CelestialBody.getBody(player.level()));
        float before = weather.thunderStrength;
        try {
            // The flash is the thunder strength: two rises above 0.01, one to below it.
            for (float thunder : new float[] {0, 0, 0.5F, 0.5F, 0.8F, 0, 0.005F, 0, 0.3F, 0.3F}) {
                weather.thunderStrength = thunder;
                StandInLoader.clientTick();
            }
            // Strength rises above 0.01 at 0 to 0.5 and at 0 to 0.3. Holding at 0.5, climbing to
            // 0.8 and the 0.005 blip add no rumble, which leaves two.
            assertEquals(2, player.playedSounds.size());
            for (LocalPlayer.PlayedSound sound : player.playedSounds) {
                assertEquals(BodySoundsSpace.MISC_RUMBLE.get(), sound.sound());
                assertEquals(10F, sound.volume());
            }
        } finally {
            weather.thunderStrength = before;
            leave();
        }
    }

    @Test
    void celestialLevelsTintTheirWeatherAndOthersKeepTheVanillaOne() {
        TestMod.server();
        ClientLevel duna = new ClientLevel(SpaceDimensions.DUNA);
        WorldProviderCelestial provider = WorldProviderCelestial.of(duna);
        // The tint pairs the two tinted weather pipelines with the provider's own weather and snow
        // colours.
        assertEquals(new WeatherTints.Tint(SkyPipelines.WEATHER_TINTED, SkyPipelines.WEATHER_TINTED_NO_DEPTH_WRITE,
                provider.getWeatherColor(), provider.getSnowColor()), WeatherTints.tint(duna));
        // A vanilla dimension gets null, so its weather keeps the vanilla look.
        assertNull(WeatherTints.tint(new ClientLevel(ResourceKey.create(Registries.DIMENSION,
                ResourceLocation.fromNamespaceAndPath("minecraft", "the_nether")))));
    }

    @Test
    void skiesFollowAirHeightDustAndFireAndStayVanillaElsewhere() {
        ClientLevel nether = at(ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse("the_nether")), 0);
        ClientLevel mun = at(MUN, 200000), home = at(Level.OVERWORLD, 200000);
        // The nether returns the passed-in sky and fog colours unchanged and leaves the 0.2 star
        // brightness at 20 per cent.
        assertEquals(List.of(SKY, 7, 20), List.of(skyColor(nether, POS, SKY), fogColor(nether, POS, 7), pc(starBrightness(nether, 0.2F))));
        // Mun gives a black sky and fog, a sunrise colour whose alpha byte is 0, and full star
        // brightness.
        assertEquals(List.of(0, 0, 0, 100), List.of(skyColor(mun, POS, SKY), fogColor(mun, POS, 7), sunriseColor(mun, POS, -1) >>> 24, pc(starBrightness(mun, 0.2F))));
        // blue of skies, thin air to thick, and of fog, thinning upwards
        assertEquals(List.of(152, 254, 204, 95), List.of(skyColor(at(LAYTHE, 200000), POS, SKY), skyColor(home, POS, SKY),
                fogColor(home, POS, 0), fogColor(home, new Vec3(0, 200, 0), 0)).stream().map(c -> c & 255).toList());
        var world = TestMod.server().overworld();
        TomSaveData impact = SavedDataType.computeIfAbsent(world.getDataStorage(), TomSaveData.TYPE);
        impact.dust = 0.5F;
        impact.fire = 0.4F;
        // The values are captured before dust and fire are reset on the next line, so a failing
        // assert cannot leave impact data behind. With dust 0.5 and fire 0.4, stars drop to 10 per
        // cent and a sky light of 0.8 to 0.4.
        List<Integer> seen = List.of(pc(starBrightness(world, 0.2F)), pc(skyLightFactor(world, POS, 0.8F)), skyColor(world, POS, SKY));
        impact.dust = impact.fire = 0;
        assertEquals(List.of(10, 40, 0xA2547F), seen);
    }

    @Test
    void fogDarkensAtNightByTheSunsAngle() {
        // At time 6000 the overworld fog is light grey 0xCCCCCC; at 18000 it is the dark 0x0C0C12.
        assertEquals(List.of(0xCCCCCC, 0x0C0C12), List.of(fogColor(at(Level.OVERWORLD, 6000), POS, 0), fogColor(at(Level.OVERWORLD, 18000), POS, 0)));
    }

    @Test
    void dunaStormDarkeningTheDayDarkensItsSkyAndSkyLight() {
        ClientLevel duna = at(DUNA, 200000);
        List<Integer> seen = new ArrayList<>();
        for (float storm : new float[] {0.1F, 0.5F}) {
            DunaDustStorm.clientIntensity = storm;
            seen.addAll(List.of(skyColor(duna, POS, SKY) & 255, pc(skyLightFactor(duna, POS, 0.8F))));
        }
        // The storm is reset before the assert so that a failure cannot leak into other tests.
        DunaDustStorm.clientIntensity = 0;
        // At intensity 0.1 the sky's blue is 17 and a sky light of 0.8 stays 0.8. At 0.5 the blue
        // drops to 9 and the light halves to 0.4.
        assertEquals(List.of(17, 80, 9, 40), seen);
    }

    @Test
    void bodiesBeforeTheSunDarkenSkyAndSkyLight() {
        // Kerbin hides the Mun's sun at first, Jool Laythe's; later the Mun half of Kerbin's
        ClientLevel home = at(Level.OVERWORLD, 1405000), orbit = at(ORBIT, 1405000);
        // At time 0 the sky light on Mun and on Laythe is 0. At 1405000 the overworld sky's blue
        // is 127, and overworld sky light, orbit sky light and orbit stars are all at half.
        assertEquals(List.of(0, 0, 127, 50, 50, 50), List.of(pc(skyLightFactor(at(MUN, 0), POS, 1)), pc(skyLightFactor(at(LAYTHE, 0), POS, 1)),
                skyColor(home, POS, SKY) & 255, pc(skyLightFactor(home, POS, 1)), pc(skyLightFactor(orbit, POS, 1)), pc(starBrightness(orbit, 1))));
    }

    @Test
    void theWandsMultiplierSpeedsCelestialTime() {
        ClientLevel mun = at(MUN, 300), orbit = at(ORBIT, 300), later = at(MUN, 6000);
        List<Object> seen = new ArrayList<>();
        for (long multiplier : new long[] {1, 8}) {
            // TIME_MULTIPLIER is a shared static, so it is set back to 1 after the loop.
            AstronomyUtil.TIME_MULTIPLIER = multiplier;
            // Each pass records Mun's celestial angle, the orbit sky's solar angle and Mun's moon
            // phase at time 6000. At multiplier 1 the angle is 0.75 + 0.0125; at 8 it is 0.75 + 8
            // × 0.0125 = 0.85, and the phase moves from 0 to 2.
            seen.addAll(List.of(WorldProviderCelestial.of(mun).getCelestialAngle(mun, 0), WorldProviderOrbit.getSky(orbit, 0, null).solarAngle(), moonPhase(later)));
        }
        AstronomyUtil.TIME_MULTIPLIER = 1;
        // from 0.75 at time 0 the sun goes 8 times as far
        assertEquals(List.of(0.7625F, 0.7625F, 0, 0.85F, 0.85F, 2), seen);
    }
}
