/*
 * Hooks the celestial fluid deposits up to the core's fluid extraction once every celestial ore
 * block exists; CelestialOresSpace calls install last.
 */
package com.ralvetix.blocks.ore;

public final class ReservesSpace {

    private ReservesSpace() {}

    /** Least behaviour: nothing to hook up yet, since no extraction machine in the tree reads deposits. */
    public static void install() {
    }
}
