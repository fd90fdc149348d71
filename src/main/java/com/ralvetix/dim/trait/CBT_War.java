/*
 * A war fought on or around a body. The server updates it every tick, even while the tick rate is
 * frozen, and syncs the solar system every tick while its projectiles fly.
 */
package com.ralvetix.dim.trait;

import io.netty.buffer.ByteBuf;

import java.util.Collection;
import java.util.List;

public class CBT_War extends CelestialBodyTrait {

    /** The projectiles in flight. Least behaviour: nothing launches them yet, so there are none. */
    public Collection<?> getProjectiles() {
        return List.of();
    }

    /** Holds no state of its own yet, so writes nothing. */
    @Override
    public void writeToBytes(ByteBuf buf) {
    }

    @Override
    public void readFromBytes(ByteBuf buf) {
    }
}
