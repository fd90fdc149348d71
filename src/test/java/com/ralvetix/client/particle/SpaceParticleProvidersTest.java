/*
 * The space particles as the client makes them: each is asked of the particle engine, so the
 * provider the start registered for its type builds it, then it is ticked until it dies.
 */
package com.ralvetix.client.particle;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralvetix.TestMod;
import com.ralvetix.particle.FlareParticleOptions;
import com.ralvetix.particle.SpaceParticles;
import com.selnera.particle.IQuadParticle;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.core.particles.ParticleOptions;
import org.junit.jupiter.api.Test;

class SpaceParticleProvidersTest {

    private static Particle make(ParticleOptions options, double xd, double yd, double zd) {
        TestMod.server();
        ParticleEngine engine = Minecraft.getInstance().particleEngine;
        engine.setLevel(new ClientLevel());
        return engine.createParticle(options, 0, 64, 0, xd, yd, zd);
    }

    /** Ticks the particle once; returns its move of that tick. */
    private static double[] step(Particle p) {
        p.tick();
        IQuadParticle q = (IQuadParticle) p;
        return new double[] {q.interpX(1) - q.interpX(0), q.interpY(1) - q.interpY(0), q.interpZ(1) - q.interpZ(0)};
    }

    @Test
    void flareOfScaleTwoPeaksAtPointTwoMidLifeAndShrinksTowardsItsEnd() {
        ParticleGlow glow = (ParticleGlow) make(new FlareParticleOptions(2.0F), 0.1, 0, 0);
        float peak = 0;
        float early = -1;
        float late = -1;
        int ticks = 0;
        while (glow.isAlive() && ticks++ < 200) {
            glow.tick();
            float size = glow.size(0);
            assertTrue(size >= 0 && size <= 0.2F + 1e-5F);
            peak = Math.max(peak, size);
            if (ticks == 3) early = size;
            late = size;
        }
        // age starts at 1: removed on the tick age reaches the lifetime of 50..99.
        assertTrue(ticks >= 50 && ticks <= 99, "ticks " + ticks);
        assertEquals(0.2F, peak, 0.004F);
        assertTrue(early < 0.05F && late < 0.05F, early + " " + late);
    }

    @Test
    void notesIgnoreSpawnVelocityCapTheirFallAndLiveFiftyToNinetyNineTicks() {
        for (int i = 0; i < 40; i++) {
            boolean tune = i % 2 == 0;
            Particle note = make(tune ? SpaceParticles.DUOEWE.get() : SpaceParticles.DUODEC.get(), 1, 1, 1);
            assertEquals(tune ? ParticleDuoDec.TUNE_GROUP : ParticleDuoDec.JESUS_GROUP, ((ParticleDuoDec) note).getGroup());
            // First tick: only one tick of gravity (0.04 * 0.2), no sideways drift yet.
            double[] first = step(note);
            assertEquals(0, first[0]);
            assertEquals(-0.008, first[1], 1e-9);
            assertEquals(0, first[2]);
            int ticks = 1;
            while (note.isAlive()) {
                // The stored fall speed is held at 0.025, so a tick moves it at most that plus one tick of gravity.
                assertTrue(step(note)[1] >= -0.033 - 1e-9);
                ticks++;
            }
            // age starts at 0: removed on the tick after it reaches the lifetime.
            assertTrue(ticks >= 51 && ticks <= 100, "ticks " + ticks);
        }
    }

    @Test
    void dustKeepsItsSpawnVelocityAndLivesFiftyToNinetyNineTicks() {
        for (int i = 0; i < 20; i++) {
            Particle dust = make(SpaceParticles.DUST_STORM.get(), -4, 0, 0);
            double[] first = step(dust);
            assertEquals(-4, first[0]);
            assertEquals(0, first[1]);
            assertEquals(0, first[2]);
            int ticks = 1;
            while (dust.isAlive()) {
                dust.tick();
                ticks++;
            }
            assertTrue(ticks >= 50 && ticks <= 99, "ticks " + ticks);
        }
    }
}
