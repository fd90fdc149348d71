/* Stand-in for Flywheel's instance type: how instances of one kind are made, laid out and shaded. */
package dev.engine_room.flywheel.api.instance;

import dev.engine_room.flywheel.api.layout.Layout;

import net.minecraft.resources.ResourceLocation;

public interface InstanceType<I extends Instance> {
    /** A new instance; the stand-in has no instancer, so it has no handle. */
    I create();

    Layout layout();

    ResourceLocation cullShader();
}
