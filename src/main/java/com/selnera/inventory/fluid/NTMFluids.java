/*
 * The core's fluids.
 */
package com.selnera.inventory.fluid;

import net.minecraft.world.level.material.Fluid;

public final class NTMFluids {

    /** What burning machines vent: soot-laden smoke. */
    public static final Fluid SMOKE = new Fluid();

    private NTMFluids() {}
}
