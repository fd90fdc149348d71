/*
 * The core's fluids.
 */
package com.selnera.inventory.fluid;

import net.minecraft.world.level.material.Fluid;

public final class NTMFluids {

    /** What burning machines vent: soot-laden smoke. */
    public static final Fluid SMOKE = new Fluid();
    public static final Fluid OXYGEN = new Fluid();
    public static final Fluid CHLORINE = new Fluid();
    /** What the fluid deposits hold: crude oil, natural gas and brine. */
    public static final Fluid OIL = new Fluid();
    public static final Fluid GAS = new Fluid();
    public static final Fluid BRINE = new Fluid();

    private NTMFluids() {}
}
