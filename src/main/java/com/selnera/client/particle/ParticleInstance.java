/*
 * The instance data of one quad particle: its position, size, colour (ARGB) and packed light.
 * TYPE is the standard particle instance type; others may reuse its layout and seed with their
 * own shaders.
 */
package com.selnera.client.particle;

import com.selnera.backport.client.flywheel.SimpleInstanceType;
import com.selnera.lib.Library;

import dev.engine_room.flywheel.api.instance.Instance;
import dev.engine_room.flywheel.api.instance.InstanceType;
import dev.engine_room.flywheel.api.layout.Layout;

import java.util.List;

import net.minecraft.client.renderer.LightTexture;

public class ParticleInstance implements Instance {

    /** A new instance starts as a white, full-bright unit quad at the origin. */
    public static final InstanceType<ParticleInstance> TYPE = SimpleInstanceType.builder(ParticleInstance::new)
            .layout(new Layout(List.of("position", "size", "color", "light")))
            .seed(instance -> {
                instance.size = 1.0F;
                instance.color = 0xFFFFFFFF;
                instance.light = LightTexture.FULL_BRIGHT;
            })
            .vertexShader(Library.id("instance/particle.vert"))
            .cullShader(Library.id("instance/cull/particle.glsl"))
            .build();

    public final InstanceType<? extends ParticleInstance> type;
    public double x, y, z;
    public float size;
    public int color;
    public int light;

    public ParticleInstance(InstanceType<? extends ParticleInstance> type) {
        this.type = type;
    }
}
