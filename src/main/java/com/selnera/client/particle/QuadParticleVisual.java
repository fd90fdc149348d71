/*
 * The Flywheel visual of one quad particle: one instance of a textured quad model, of a given
 * instance type, that takes the particle's position, size, colour and light at the partial tick it
 * is built at. particleBase draws with the core's shared particle base texture and the standard
 * ParticleInstance type.
 */
package com.selnera.client.particle;

import com.selnera.main.ResourceManager;
import com.selnera.particle.IQuadParticle;

import dev.engine_room.flywheel.api.instance.InstanceType;
import dev.engine_room.flywheel.api.model.Model;
import dev.engine_room.flywheel.api.visual.EffectVisual;
import dev.engine_room.flywheel.api.visualization.VisualizationContext;

import net.minecraft.resources.ResourceLocation;

public class QuadParticleVisual<P extends IQuadParticle> implements EffectVisual<P> {

    private static final Model BASE_MODEL = texturedLitModel(ResourceManager.particle_base_tex);

    public final P particle;
    public final Model model;
    public final ParticleInstance instance;

    public QuadParticleVisual(VisualizationContext context, P particle, Model model, InstanceType<ParticleInstance> type, float partialTick) {
        this.particle = particle;
        this.model = model;
        this.instance = type.create();
        instance.x = particle.interpX(partialTick);
        instance.y = particle.interpY(partialTick);
        instance.z = particle.interpZ(partialTick);
        instance.size = particle.size(partialTick);
        instance.color = particle.argb(partialTick);
        instance.light = particle.light(partialTick);
    }

    /** A camera-facing unit quad with the whole texture, shaded by world light. */
    public static Model texturedLitModel(ResourceLocation texture) {
        return new TexturedLitQuad(texture);
    }

    public static <P extends IQuadParticle> EffectVisual<?> particleBase(VisualizationContext context, P particle, float partialTick) {
        return new QuadParticleVisual<>(context, particle, BASE_MODEL, ParticleInstance.TYPE, partialTick);
    }

    /** The lit quad model of one texture. */
    public record TexturedLitQuad(ResourceLocation texture) implements Model {
    }
}
