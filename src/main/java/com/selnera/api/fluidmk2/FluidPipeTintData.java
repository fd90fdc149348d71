/*
 * The tint a fluid gives the pipes and gauges that show it.
 */
package com.selnera.api.fluidmk2;

import net.minecraft.world.level.material.Fluid;

public final class FluidPipeTintData {

    private FluidPipeTintData() {}

    /** Least behaviour: every fluid tints opaque white; the tree names no fluid colours yet. */
    public static int colorFor(Fluid fluid) {
        return 0xFFFFFFFF;
    }
}
