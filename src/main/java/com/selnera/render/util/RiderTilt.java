/*
 * The extra pitch a rider is drawn with for the vehicle it sits on, installed by addons.
 */
package com.selnera.render.util;

import com.selnera.registration.ExtensionPoint;

import net.minecraft.world.entity.Entity;

public final class RiderTilt {

    /** The rider's extra pitch in degrees for a vehicle at a partial tick; 0 for vehicles it does not know. */
    public interface Tilt {
        float tilt(Entity vehicle, float partialTick);
    }

    public static final ExtensionPoint<Tilt> POINT = new ExtensionPoint<>();

    private RiderTilt() {}
}
