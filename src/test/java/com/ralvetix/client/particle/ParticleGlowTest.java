package com.ralvetix.client.particle;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralvetix.TestMod;
import com.ralvetix.particle.FlareParticleOptions;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.util.RandomSource;
import org.junit.jupiter.api.Test;

class ParticleGlowTest {
    { TestMod.server(); }

    @Test
    void flareOfScaleTwoPeaksAtPointTwoMidLifeAndShrinksTowardsItsEnd() {
        ParticleGlow glow = (ParticleGlow) new ParticleGlow.Provider().createParticle(new FlareParticleOptions(2.0F),
                new ClientLevel(), 0, 64, 0, 0.1, 0, 0, RandomSource.create());
        float peak = 0;
        float early = -1;
        float late = -1;
        int ticks = 0;
        while (((Particle) glow).isAlive() && ticks++ < 200) {
            glow.tick();
            float size = glow.size(0);
            assertTrue(size >= 0 && size <= 0.2F + 1e-5F);
            peak = Math.max(peak, size);
            if (ticks == 3) early = size;
            late = size;
        }
        assertFalse(glow.isAlive());
        assertTrue(ticks >= 50 && ticks <= 101, "ticks " + ticks);
        assertEquals(0.2F, peak, 0.004F);
        assertTrue(early < 0.05F && late < 0.05F, early + " " + late);
    }
}
