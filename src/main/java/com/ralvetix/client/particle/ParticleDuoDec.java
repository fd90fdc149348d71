/*
 * Drifting note-like quad particle in two variants, chosen by the tune flag that each Provider
 * passes in; that one flag picks the texture, the render group and the Flywheel model together.
 * Each tick runs the superclass update, then, while airborne, adds small random sideways jitter
 * and limits how fast it falls. The render-side getters report a fixed size, a per-particle grey
 * shade, the superclass light value and interpolated positions. visualize builds a
 * QuadParticleVisual with a custom instance type, and the VisualParticle accessors store the
 * visualization manager handed to this particle.
 */
package com.ralvetix.client.particle;

import com.selnera.backport.client.flywheel.SimpleInstanceType;
import com.selnera.backport.client.particle.ParticleCompat;
import com.selnera.backport.client.particle.ParticleGroup;
import com.selnera.backport.client.particle.ParticleProvider;
import com.selnera.backport.client.particle.ParticleRenderType;
import com.selnera.client.particle.ParticleInstance;
import com.selnera.client.particle.QuadParticleVisual;
import com.selnera.client.particle.VisualParticle;
import com.selnera.client.render.ParticleRenderTypes;
import com.selnera.particle.IQuadParticle;
import com.selnera.particle.QuadParticleGroup;

import dev.engine_room.flywheel.api.instance.InstanceType;
import dev.engine_room.flywheel.api.model.Model;
import dev.engine_room.flywheel.api.visual.EffectVisual;
import dev.engine_room.flywheel.api.visualization.VisualizationContext;
import dev.engine_room.flywheel.api.visualization.VisualizationManager;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;

import org.jspecify.annotations.Nullable;

public final class ParticleDuoDec extends ParticleCompat implements IQuadParticle, VisualParticle {

    /**
     * One render type per texture; getGroup returns the one that matches the tune flag, so each
     * variant is batched with same-textured quads.
     */
    public static final ParticleRenderType TUNE_GROUP = new ParticleRenderType("ralvetix:duoewe", "HSE");
    public static final ParticleRenderType JESUS_GROUP = new ParticleRenderType("ralvetix:duodec", "HSDC");

    private static final ResourceLocation TUNE =
            ResourceLocation.fromNamespaceAndPath("ralvetix", "textures/particle/particlenote2.png");
    private static final ResourceLocation JESUS =
            ResourceLocation.fromNamespaceAndPath("ralvetix", "textures/particle/particlenote1.png");

    /** Lit note quad - see {@link QuadParticleVisual#texturedLitModel}. */
    private static final Model TUNE_MODEL = QuadParticleVisual.texturedLitModel(TUNE);
    /**
     * Both models are built once at class load and shared by every particle; visualize picks one
     * by the tune flag.
     */
    private static final Model JESUS_MODEL = QuadParticleVisual.texturedLitModel(JESUS);

    /**
     * Copies layout, seed and cull shader from ParticleInstance.TYPE and swaps only the vertex
     * shader, so instance data stays in the standard ParticleInstance format. The cast throws
     * ClassCastException at class load if ParticleInstance.TYPE is not a SimpleInstanceType.
     */
    private static final InstanceType<ParticleInstance> TYPE =
            SimpleInstanceType.builder(ParticleInstance::new)
                    .layout(ParticleInstance.TYPE.layout())
                    .seed(((SimpleInstanceType) ParticleInstance.TYPE).seed())
                    .vertexShader(ResourceLocation.fromNamespaceAndPath("ralvetix", "instance/duodec.vert"))
                    .cullShader(ParticleInstance.TYPE.cullShader())
                    .build();

    /**
     * Fixed at construction, so the group, texture and model chosen from it never disagree over
     * the particle's life.
     */
    private final boolean tune;
    private final float shade;
    /**
     * Null until the visualization code calls the setter below.
     */
    private @Nullable VisualizationManager visualManager;

    private ParticleDuoDec(ClientLevel level, double x, double y, double z, boolean tune, RandomSource random) {
        super(level, x, y, z);
        this.tune = tune;
        // nextFloat is in [0, 1), so shade is in (0.8, 1.0]; a draw of 0.5 gives 0.9.
        this.shade = 1.0F - random.nextFloat() * 0.2F;
        // 50 to 99 ticks.
        this.lifetime = 50 + random.nextInt(50);
        this.gravity = 0.2F;
    }

    public static ParticleGroup<?> tuneGroup(ParticleEngine engine) {
        return new QuadParticleGroup(engine, ParticleRenderTypes.litTranslucent(TUNE));
    }

    public static ParticleGroup<?> jesusGroup(ParticleEngine engine) {
        return new QuadParticleGroup(engine, ParticleRenderTypes.litTranslucent(JESUS));
    }

    @Override
    public void tick() {
        // The superclass step runs first, so the jitter and clamp below take effect on the next
        // tick's move.
        super.tick();
        if (!onGround) {
            this.xd += random.nextGaussian() * 0.002;
            this.zd += random.nextGaussian() * 0.002;
            // Only the downward speed is clamped: once it reaches -0.025 per tick it stays there.
            // Upward speed is untouched.
            if (this.yd < -0.025) this.yd = -0.025;
        }
    }

    @Override
    public float size(float partialTick) {
        return 0.3F;
    }

    @Override
    public int argb(float partialTick) {
        // Truncates to an int: a shade of 0.9 gives 229.5, stored as 229.
        int value = (int) (shade * 255F);
        // Fully opaque, with the same value in red, green and blue for a grey tint; 229 gives
        // 0xFFE5E5E5.
        return 0xFF000000 | value << 16 | value << 8 | value;
    }

    @Override
    public int light(float partialTick) {
        return this.getLightCoords(partialTick);
    }

    @Override
    public double interpX(float partialTick) {
        // Linear blend from the last tick's position to the current one: partialTick 0 gives xo
        // and 1 gives x.
        return xo + (x - xo) * partialTick;
    }

    @Override
    public double interpY(float partialTick) {
        return yo + (y - yo) * partialTick;
    }

    @Override
    public double interpZ(float partialTick) {
        return zo + (z - zo) * partialTick;
    }

    @Override
    public ParticleRenderType getGroup() {
        return tune ? TUNE_GROUP : JESUS_GROUP;
    }

    @Override public ClientLevel level() { return level; }
    @Override public @Nullable VisualizationManager visualManager() { return visualManager; }
    @Override public void visualManager(@Nullable VisualizationManager visualManager) { this.visualManager = visualManager; }

    public EffectVisual<?> visualize(VisualizationContext context, float partialTick) {
        // The model follows the same flag as getGroup, so the instanced path and the group path
        // draw the same texture.
        return new QuadParticleVisual<>(context, this, tune ? TUNE_MODEL : JESUS_MODEL, TYPE, partialTick);
    }

    /**
     * Each Provider always yields one variant. The spawn velocity arguments are not passed on to
     * the particle.
     */
    public static final class Provider implements ParticleProvider<SimpleParticleType> {

        private final boolean tune;

        public Provider(boolean tune) { this.tune = tune; }

        @Override
        public Particle createParticle(SimpleParticleType options, ClientLevel level, double x, double y, double z, double xd, double yd, double zd, RandomSource random) {
            return new ParticleDuoDec(level, x, y, z, tune, random);
        }
    }
}
