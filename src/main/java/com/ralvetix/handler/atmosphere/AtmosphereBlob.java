/*
 * A sealed volume of air: the blocks it fills and the gas mix in it, in partial pressures. Each
 * block holds 1000 mB of gas at one atmosphere, so draining mB lowers every gas in proportion.
 */
package com.ralvetix.handler.atmosphere;

import com.ralvetix.dim.trait.CBT_Atmosphere;

import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.material.Fluid;

public class AtmosphereBlob {

	final Set<BlockPos> volume;
	final CBT_Atmosphere atmosphere;

	public AtmosphereBlob(Set<BlockPos> volume, CBT_Atmosphere atmosphere) {
		this.volume = volume;
		this.atmosphere = atmosphere;
	}

	public boolean hasFluid(Fluid fluid, double minPressure) {
		return atmosphere.hasFluid(fluid, minPressure);
	}

	public boolean hasFluid(Fluid fluid) {
		return atmosphere.hasFluid(fluid);
	}

	public boolean hasPressure(double pressure) {
		return atmosphere.getPressure() >= pressure;
	}

	/** Drains mB of the mix, every gas in proportion to its share. */
	public void consume(int mB) {
		double total = atmosphere.getPressure();
		if(total <= 0) return;
		double keep = Math.max(0, 1 - mB / (1000.0 * volume.size() * total));
		atmosphere.fluids.replaceAll(e -> new CBT_Atmosphere.FluidEntry(e.fluid, e.pressure * keep));
	}
}
