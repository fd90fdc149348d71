/*
 * The addon's own fluids, one accessor each. Each fluid is made at once, given its traits (the three
 * airs are gases) and registered under its name when the fluid registry is filled.
 */
package com.ralvetix.inventory.fluid;

import com.ralvetix.RalveTix;
import com.selnera.inventory.fluid.NTMFluidProperties;
import com.selnera.inventory.fluid.trait.FluidTraitSimple;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.material.Fluid;

public final class FluidsSpace {

    /** Breathable air of the home world. */
    private static final Fluid EARTHAIR = fluid("earthair", new FluidTraitSimple.FT_Gaseous());
    /** The air of Tekto. */
    private static final Fluid TEKTOAIR = fluid("tektoair", new FluidTraitSimple.FT_Gaseous());
    private static final Fluid DUNAAIR = fluid("dunaair", new FluidTraitSimple.FT_Gaseous());
    private static final Fluid MILK = fluid("milk");
    /** Skimmed milk, and the two things the milk reformer also makes from milk, with cream. */
    private static final Fluid SMILK = fluid("smilk");
    private static final Fluid EMILK = fluid("emilk");
    private static final Fluid CMILK = fluid("cmilk");
    private static final Fluid CREAM = fluid("cream");
    private static final Fluid COFFEE = fluid("coffee");
    private static final Fluid TEA = fluid("tea");
    private static final Fluid HONEY = fluid("honey");
    private static final Fluid BROMINE = fluid("bromine");
    private static final Fluid CCL = fluid("ccl");

    private FluidsSpace() {}

    private static Fluid fluid(String name, Object... traits) {
        Fluid fluid = new Fluid();
        NTMFluidProperties.addTraits(fluid, traits);
        RalveTix.REG.entry(Registries.FLUID, name, () -> fluid);
        return fluid;
    }

    public static Fluid earthair() { return EARTHAIR; }
    public static Fluid tektoair() { return TEKTOAIR; }
    public static Fluid dunaair() { return DUNAAIR; }
    public static Fluid milk() { return MILK; }
    public static Fluid smilk() { return SMILK; }
    public static Fluid emilk() { return EMILK; }
    public static Fluid cmilk() { return CMILK; }
    public static Fluid cream() { return CREAM; }
    public static Fluid coffee() { return COFFEE; }
    public static Fluid tea() { return TEA; }
    public static Fluid honey() { return HONEY; }
    public static Fluid bromine() { return BROMINE; }
    public static Fluid ccl() { return CCL; }
}
