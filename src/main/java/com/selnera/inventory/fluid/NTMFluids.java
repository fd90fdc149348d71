/*
 * The core's fluids. Each is made at once, so code can compare against it, and registered under
 * its name in the core's namespace when the fluid registry is filled.
 */
package com.selnera.inventory.fluid;

import com.selnera.lib.Library;

import java.util.Locale;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.material.Fluid;

import org.jspecify.annotations.Nullable;

public final class NTMFluids {

    /** What burning machines vent: soot-laden smoke. */
    public static final Fluid SMOKE = fluid("smoke");
    /** Plain air, as compressors take it in. */
    public static final Fluid AIR = fluid("air");
    public static final Fluid OXYGEN = fluid("oxygen");
    public static final Fluid CHLORINE = fluid("chlorine");
    /** What the fluid deposits hold: crude oil, natural gas and brine. */
    public static final Fluid OIL = fluid("oil");
    public static final Fluid GAS = fluid("gas");
    public static final Fluid BRINE = fluid("brine");
    public static final Fluid CARBONDIOXIDE = fluid("carbondioxide");
    public static final Fluid MERCURY = fluid("mercury");
    /** The acid Dres bedrock deposits need to be bored. */
    public static final Fluid NITRIC_ACID = fluid("nitric_acid");

    private NTMFluids() {}

    /** The fluid's old upper-case name, as scripts know it: "OXYGEN" for hbm:oxygen. */
    public static String legacyName(Fluid fluid) {
        return net.minecraft.core.registries.BuiltInRegistries.FLUID.getKey(fluid).getPath().toUpperCase(Locale.ROOT);
    }

    /** The registered fluid whose old upper-case name is name (any namespace), or null. */
    public static @Nullable Fluid byName(String name) {
        for (net.minecraft.resources.ResourceLocation id : net.minecraft.core.registries.BuiltInRegistries.FLUID.keySet())
            if (id.getPath().toUpperCase(Locale.ROOT).equals(name)) return net.minecraft.core.registries.BuiltInRegistries.FLUID.getValue(id);
        return null;
    }

    private static Fluid fluid(String name) {
        Fluid fluid = new Fluid();
        Library.REG.entry(Registries.FLUID, name.toLowerCase(Locale.ROOT), () -> fluid);
        return fluid;
    }
}
