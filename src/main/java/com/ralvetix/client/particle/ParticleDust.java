/*
 * Large dust quad that keeps the velocity it is spawned with and does not collide with blocks.
 * There is no tick override, so motion and ageing come only from the superclass. Colour and size
 * are constants, so the quad never fades or shrinks. It draws with the shared particle base
 * texture, both through its lit translucent group and through QuadParticleVisual.particleBase,
 * with the visualization manager stored through the VisualParticle accessors.
 */
package com.ralvetix.client.particle;

import com.selnera.backport.ARGB;
import com.selnera.backport.client.particle.ParticleCompat;
import com.selnera.backport.client.particle.ParticleGroup;
import com.selnera.backport.client.particle.ParticleProvider;
import com.selnera.backport.client.particle.ParticleRenderType;
import com.selnera.client.particle.QuadParticleVisual;
import com.selnera.client.particle.VisualParticle;
import com.selnera.client.render.ParticleRenderTypes;
import com.selnera.main.ResourceManager;
import com.selnera.particle.IQuadParticle;
import com.selnera.particle.QuadParticleGroup;

import dev.engine_room.flywheel.api.visual.EffectVisual;
import dev.engine_room.flywheel.api.visualization.VisualizationContext;
import dev.engine_room.flywheel.api.visualization.VisualizationManager;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.util.RandomSource;

import org.jspecify.annotations.Nullable;

public final class ParticleDust extends ParticleCompat implements IQuadParticle, VisualParticle {

    public static final ParticleRenderType DUST_GROUP = new ParticleRenderType("ralvetix:dust", "HSD");

    private static final float SCALE = 4.0F;
    /**
     * Packed once; argb returns this same value on every frame for every dust particle.
     */
    private static final int COLOR = ARGB.colorFromFloat(0.5F, 0.4F, 0.2F, 0.1F);

    private @Nullable VisualizationManager visualManager;

    private ParticleDust(ClientLevel level, double x, double y, double z, double xd, double yd, double zd, RandomSource random) {
        super(level, x, y, z);
        // The spawn velocity is kept unchanged.
        this.xd = xd;
        this.yd = yd;
        this.zd = zd;
        this.age = 1;
        // 50 to 99 ticks.
        this.lifetime = 50 + random.nextInt(50);
        // Turns off block collision while moving, so dust passes through terrain.
        this.hasPhysics = false;
    }

    public static ParticleGroup<?> group(ParticleEngine engine) {
        // Uses the shared particle base texture, the same one the particleBase visual draws with.
        return new QuadParticleGroup(engine, ParticleRenderTypes.litTranslucent(ResourceManager.particle_base_tex));
    }

    @Override
    public int argb(float pt) {
        return COLOR;
    }

    @Override
    public float size(float pt) {
        return SCALE;
    }

    @Override
    public int light(float pt) {
        // Delegates to the superclass light lookup for the given partial tick.
        return getLightCoords(pt);
    }

    /**
     * Linear blend from the last tick's position to the current one.
     */
    @Override public double interpX(float pt) { return xo + (x - xo) * pt; }
    @Override public double interpY(float pt) { return yo + (y - yo) * pt; }
    @Override public double interpZ(float pt) { return zo + (z - zo) * pt; }

    @Override public ClientLevel level() { return level; }
    @Override public @Nullable VisualizationManager visualManager() { return visualManager; }
    @Override public void visualManager(@Nullable VisualizationManager visualManager) { this.visualManager = visualManager; }

    public EffectVisual<?> visualize(VisualizationContext context, float partialTick) {
        // Uses the common base-texture visual instead of a custom model or instance type.
        return QuadParticleVisual.particleBase(context, this, partialTick);
    }

    @Override
    public ParticleRenderType getGroup() {
        return DUST_GROUP;
    }

    public static final class Provider implements ParticleProvider<SimpleParticleType> {
        @Override
        public Particle createParticle(SimpleParticleType options, ClientLevel level, double x, double y, double z, double xd, double yd, double zd, RandomSource random) {
            // All spawn arguments, including velocity, are passed straight through.
            return new ParticleDust(level, x, y, z, xd, yd, zd, random);
        }
    }
}
