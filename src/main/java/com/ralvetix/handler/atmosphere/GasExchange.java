/*
 * Moves gas between machines and the open atmosphere of the level's body: capture takes it out,
 * release lets it in.
 */
package com.ralvetix.handler.atmosphere;

import com.ralvetix.dim.CelestialBody;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.material.Fluid;

public final class GasExchange {

	private GasExchange() {}

	public static void capture(ServerLevel level, Fluid fluid, int mB) {
		CelestialBody.consumeGas(level, fluid, mB);
	}

	public static void release(ServerLevel level, Fluid fluid, double mB) {
		CelestialBody.emitGas(level, fluid, (int) mB);
	}
}
