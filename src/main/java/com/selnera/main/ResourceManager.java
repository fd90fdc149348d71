/*
 * Shared resource locations of the core's client art.
 */
package com.selnera.main;

import com.selnera.lib.Library;

import net.minecraft.resources.ResourceLocation;

public final class ResourceManager {

    /** The shared particle base texture that plain quad particles draw with. */
    public static final ResourceLocation particle_base_tex = Library.id("textures/particle/particle_base.png");

    private ResourceManager() {}
}
