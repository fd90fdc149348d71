/*
 * Full-bright flare quad whose size rises and falls along a sine arc over its life, peaking at the
 * scale carried in its FlareParticleOptions. Velocity comes from the spawn call, collision is off,
 * and the colour is a constant. It has no Flywheel visual, so it draws only through its
 * QuadParticleGroup with the flare texture.
 */
package com.ralvetix.client.particle;

import com.selnera.backport.ARGB;
import com.selnera.backport.client.particle.ParticleCompat;
import com.selnera.backport.client.particle.ParticleGroup;
import com.selnera.backport.client.particle.ParticleProvider;
import com.selnera.backport.client.particle.ParticleRenderType;
import com.selnera.client.render.ParticleRenderTypes;
import com.selnera.particle.IQuadParticle;
import com.selnera.particle.QuadParticleGroup;
import com.ralvetix.particle.FlareParticleOptions;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;

public final class ParticleGlow extends ParticleCompat implements IQuadParticle {

    public static final ParticleRenderType GROUP = new ParticleRenderType("ralvetix:glow", "HSG");

    private static final ResourceLocation FLARE = ResourceLocation.fromNamespaceAndPath("ralvetix", "textures/particle/yelflare.png");

    /**
     * Constant colour, so the flare's visible change over its life comes only from its size.
     */
    private static final int COLOR = ARGB.colorFromFloat(0.8F, 1.0F, 1.0F, 1.0F);

    /**
     * Peak size taken from the spawn options; the tick arc scales from this value.
     */
    private final float peakScale;

    /**
     * Current size factor, recomputed each tick. Before the first tick it still holds the peak
     * value set by the constructor.
     */
    private float scale;

    private ParticleGlow(ClientLevel level, double x, double y, double z, double xd, double yd, double zd, float scale, RandomSource random) {
        super(level, x, y, z);
        this.xd = xd;
        this.yd = yd;
        this.zd = zd;
        this.peakScale = scale;
        this.scale = scale;
        this.age = 1;
        // 50 to 99 ticks.
        this.lifetime = 50 + random.nextInt(50);
        this.hasPhysics = false;
    }

    public static ParticleGroup<?> group(ParticleEngine engine) {
        return new QuadParticleGroup(engine, ParticleRenderTypes.litTranslucent(FLARE));
    }

    @Override
    public void tick() {
        super.tick();
        // sine arc over the lifetime: zero at spawn, peak at half the lifetime, zero again at the end
        float t = (float) age / lifetime;
        // The expression reduces to 2 times the absolute value of (1 - t). Age 30 of lifetime 60
        // gives t = 0.5, then 1.0, and sin(pi/2) = 1, the peak. Age 15 gives 0.25, then 1.5, and
        // sin(0.75 pi) is about 0.707.
        t = Math.abs(0.5F - (t - 0.5F)) * 2.0F;
        scale = peakScale * Mth.sin(t * Mth.PI / 2.0F);
    }

    @Override
    public int argb(float pt) { return COLOR; }

    /**
     * With an options scale of 10, the quad reaches 1.0 at its peak.
     */
    @Override
    public float size(float pt) { return 0.1F * scale; }

    /**
     * Ignores world lighting, so the flare is equally bright in darkness.
     */
    @Override
    public int light(float pt) { return LightTexture.FULL_BRIGHT; }

    @Override public double interpX(float pt) { return xo + (x - xo) * pt; }
    @Override public double interpY(float pt) { return yo + (y - yo) * pt; }
    @Override public double interpZ(float pt) { return zo + (z - zo) * pt; }

    @Override
    public ParticleRenderType getGroup() {
        return GROUP;
    }

    public static final class Provider implements ParticleProvider<FlareParticleOptions> {
        @Override
        public Particle createParticle(FlareParticleOptions options, ClientLevel level, double x, double y, double z, double xd, double yd, double zd, RandomSource random) {
            // Velocity comes from the spawn call and the peak scale from the options.
            return new ParticleGlow(level, x, y, z, xd, yd, zd, options.scale(), random);
        }
    }
}
