/*
 * A trait of a celestial body: one kind of state the body carries (its atmosphere, its weather, a
 * war or an invasion on it), at most one per class. Traits travel as bytes, to clients and into the
 * saved data, and advance one step at a time through update.
 */
package com.ralvetix.dim.trait;

import com.ralvetix.dim.CelestialBody;

import io.netty.buffer.ByteBuf;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

public abstract class CelestialBodyTrait {

    /**
     * Every trait class, in a fixed order: a trait's index in this list is its id in the sync
     * packet, so the order must be the same on server and client.
     */
    public static final List<Class<? extends CelestialBodyTrait>> traitList = List.of(
            CBT_Atmosphere.class, CBT_Weather.class, CBT_War.class, CBT_Invasion.class, CBT_Water.class);

    /** A fresh trait of the class, in its empty state, ready to have its bytes read into it. */
    public static CelestialBodyTrait create(Class<? extends CelestialBodyTrait> clazz) {
        try {
            return clazz.getDeclaredConstructor().newInstance();
        } catch (InstantiationException | IllegalAccessException | NoSuchMethodException | InvocationTargetException e) {
            throw new IllegalStateException("Trait " + clazz.getName() + " needs a public no-argument constructor", e);
        }
    }

    /** Writes the trait's state; readFromBytes must read exactly these bytes back. */
    public abstract void writeToBytes(ByteBuf buf);

    /** Replaces the trait's state with what writeToBytes wrote. */
    public abstract void readFromBytes(ByteBuf buf);

    /**
     * One simulation step of the trait on body; isRemote is true on a client. Least behaviour: a
     * trait that does not evolve does nothing.
     */
    public void update(boolean isRemote, CelestialBody body) {
    }
}
