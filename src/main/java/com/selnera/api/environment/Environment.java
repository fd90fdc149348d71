/*
 * The core's façade over the installed EnvironmentProvider. Without an installed provider, every
 * level has air.
 */
package com.selnera.api.environment;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;

public final class Environment {

    private static EnvironmentProvider provider = (world, pos, range) -> true;

    private Environment() {}

    public static void install(EnvironmentProvider installed) {
        provider = installed;
    }

    public static boolean breatheAir(ServerLevel world, BlockPos pos, int range) {
        return provider.breatheAir(world, pos, range);
    }
}
