/*
 * A body's atmosphere: the fluids it is made of, each with its partial pressure in atmospheres.
 */
package com.ralvetix.dim.trait;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.material.Fluid;

public class CBT_Atmosphere {

    public final List<FluidEntry> fluids = new ArrayList<>();

    /** Whether the atmosphere holds fluid at a partial pressure of at least minPressure. */
    public boolean hasFluid(Fluid fluid, double minPressure) {
        for (FluidEntry entry : fluids) {
            if (entry.fluid == fluid && entry.pressure >= minPressure) return true;
        }
        return false;
    }

    /** One fluid of the atmosphere and its partial pressure. */
    public static class FluidEntry {
        public final Fluid fluid;
        public final double pressure;

        public FluidEntry(Fluid fluid, double pressure) {
            this.fluid = fluid;
            this.pressure = pressure;
        }
    }
}
