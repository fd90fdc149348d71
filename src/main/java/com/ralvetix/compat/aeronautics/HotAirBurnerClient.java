/*
 * Reports whether a level is a client world, by testing whether it is a ClientLevel.
 */
package com.ralvetix.compat.aeronautics;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.level.Level;

public final class HotAirBurnerClient {
    private HotAirBurnerClient() {
    }

    public static boolean isClientWorld(Level level) {
        return level instanceof ClientLevel;
    }
}
