/*
 * Shared constants of the core. id builds a ResourceLocation in the core's "hbm" namespace, the one
 * the core registers its own content under (through REG) and that addon code names as its anchors.
 */
package com.selnera.lib;

import com.selnera.registration.Reg;

import net.minecraft.resources.ResourceLocation;

public final class Library {

    public static final String MODID = "hbm";
    public static final Reg REG = new Reg(MODID);

    private Library() {}

    public static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath(MODID, path);
    }
}
