/*
 * The client side of the skies through the start: client ticks drive Duna's dust storm and Eve's
 * rumble for the client's level, and the weather tint the start registers answers for celestial
 * levels only.
 */
package com.ralvetix.client.sky;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralvetix.TestMod;
import com.ralvetix.dim.CelestialBody;
import com.ralvetix.dim.SpaceDimensions;
import com.ralvetix.dim.WorldProviderCelestial;
import com.ralvetix.dim.duna.DunaDustStorm;
import com.ralvetix.dim.trait.CBT_Weather;
import com.ralvetix.particle.SpaceParticles;
import com.ralvetix.sound.BodySoundsSpace;
import com.selnera.api.client.WeatherTints;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.neoforged.fml.loading.StandInLoader;
import org.junit.jupiter.api.Test;

class SkyClientTest {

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
            assertEquals(0.008F, DunaStormClient.smoothed(), 1e-6F);
            List<ParticleEngine.Spawn> dust = storm(1, 500);
            assertTrue(dust.size() > 100, "dust " + dust.size());
            for (ParticleEngine.Spawn s : dust) {
                double horizontal = Math.hypot(s.x() - 100, s.z() + 50);
                assertTrue(horizontal >= 50 - 1e-3 && horizontal <= 54, s.toString());
                assertEquals(80, s.y());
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
        CBT_Weather weather = CBT_Weather.ensureTrait(CelestialBody.getBody(player.level()));
        float before = weather.thunderStrength;
        try {
            // The flash is the thunder strength: two rises above 0.01, one to below it.
            for (float thunder : new float[] {0, 0, 0.5F, 0.5F, 0.8F, 0, 0.005F, 0, 0.3F, 0.3F}) {
                weather.thunderStrength = thunder;
                StandInLoader.clientTick();
            }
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
        assertEquals(new WeatherTints.Tint(SkyPipelines.WEATHER_TINTED, SkyPipelines.WEATHER_TINTED_NO_DEPTH_WRITE,
                provider.getWeatherColor(), provider.getSnowColor()), WeatherTints.tint(duna));
        assertNull(WeatherTints.tint(new ClientLevel(ResourceKey.create(Registries.DIMENSION,
                ResourceLocation.fromNamespaceAndPath("minecraft", "the_nether")))));
    }
}
