/*
 * A Wavefront OBJ mesh: its named groups are drawn and posed one by one by the renderers and
 * Flywheel visuals. Here it is known by the resource it comes from.
 */
package com.selnera.render.loader;

import net.minecraft.resources.ResourceLocation;

public class HFRWavefrontObject {

    private final ResourceLocation location;

    // Least behaviour: holds its location; nothing in the tree reads the mesh's groups or faces.
    public HFRWavefrontObject(ResourceLocation location) {
        this.location = location;
    }

    @Override
    public String toString() {
        return location.toString();
    }
}
