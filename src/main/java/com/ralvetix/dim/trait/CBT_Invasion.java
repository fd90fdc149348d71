/*
 * An invasion of a body. Its players see the invasion's progress in a boss bar, which stays current
 * even while the tick rate is frozen.
 */
package com.ralvetix.dim.trait;

import com.ralvetix.dim.CelestialBody;

import io.netty.buffer.ByteBuf;

import net.minecraft.server.MinecraftServer;

public class CBT_Invasion extends CelestialBodyTrait {

    /** The client's warning of an incoming invasion; does nothing until the client installs one. */
    public static Runnable CLIENT_WARNING = () -> {};

    /** Refreshes the invasion's boss bar. Least behaviour: the stand-in game has no boss bars, so nothing is shown. */
    public void updateBar(MinecraftServer server, CelestialBody body) {
    }

    /** Holds no state of its own yet, so writes nothing. */
    @Override
    public void writeToBytes(ByteBuf buf) {
    }

    @Override
    public void readFromBytes(ByteBuf buf) {
    }
}
