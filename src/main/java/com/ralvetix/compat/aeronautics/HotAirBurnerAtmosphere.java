/*
 * Decides whether a burner may fire at a position, by asking the shared chunk atmosphere handler
 * whether the air there is breathable.
 */
package com.ralvetix.compat.aeronautics;

import com.ralvetix.handler.atmosphere.ChunkAtmosphereHandler;
import com.ralvetix.handler.atmosphere.ChunkAtmosphereManager;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public final class HotAirBurnerAtmosphere {
    private HotAirBurnerAtmosphere() {
    }

    public static boolean canBurn(Level level, BlockPos pos) {
        if (level instanceof ServerLevel serverLevel) {
            ChunkAtmosphereHandler chunkAtmosphereHandler = ChunkAtmosphereManager.proxy;
            return chunkAtmosphereHandler.canBreathe(chunkAtmosphereHandler.getAtmosphere(serverLevel, pos));
        }
        // Only a ServerLevel has chunk atmosphere to check, so any other level always allows
        // burning.
        return true;
    }
}
