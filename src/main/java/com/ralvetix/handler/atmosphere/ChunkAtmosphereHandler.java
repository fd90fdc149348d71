/*
 * Keeps the air of sealed volumes inside the celestial worlds, chunk by chunk: the atmosphere at a
 * position, and whether an atmosphere holds enough pressure to keep liquids from boiling away.
 */
package com.ralvetix.handler.atmosphere;

import com.ralvetix.dim.trait.CBT_Atmosphere;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;

import org.jspecify.annotations.Nullable;

public class ChunkAtmosphereHandler {

	/** The atmosphere of the sealed volume at pos, or null outside one. Least behaviour: no sealed volumes are tracked yet, so there is none. */
	public @Nullable CBT_Atmosphere getAtmosphere(ServerLevel level, BlockPos pos) {
		return null;
	}

	/** Whether the atmosphere keeps liquids: a pressure above 0.2 atmospheres, where water stops evaporating. */
	public boolean hasLiquidPressure(@Nullable CBT_Atmosphere atmosphere) {
		return atmosphere != null && atmosphere.getPressure() > 0.2;
	}
}
