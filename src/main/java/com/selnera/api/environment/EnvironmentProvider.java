/*
 * Answers the core's questions about the world a machine or entity is in. One provider is
 * installed through Environment; without one, the core assumes the overworld's answers.
 */
package com.selnera.api.environment;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;

public interface EnvironmentProvider {

    /** Whether there is air for combustion or breathing at pos; range is how much a sealed supply is drawn on. */
    boolean breatheAir(ServerLevel world, BlockPos pos, int range);
}
