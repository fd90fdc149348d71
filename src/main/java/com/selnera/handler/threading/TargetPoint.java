/*
 * Where a payload goes: every player in level within range blocks of x, y, z.
 */
package com.selnera.handler.threading;

import net.minecraft.server.level.ServerLevel;

public record TargetPoint(ServerLevel level, double x, double y, double z, double range) {
}
