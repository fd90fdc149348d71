/*
 * The addon's own fluids, one accessor each. Plain fluid identities for now: they are registered
 * as game fluids once fluid registration arrives.
 */
package com.ralvetix.inventory.fluid;

import net.minecraft.world.level.material.Fluid;

public final class FluidsSpace {

    /** Breathable air of the home world. */
    private static final Fluid EARTHAIR = new Fluid();
    /** The air of Tekto. */
    private static final Fluid TEKTOAIR = new Fluid();

    private FluidsSpace() {}

    public static Fluid earthair() {
        return EARTHAIR;
    }

    public static Fluid tektoair() {
        return TEKTOAIR;
    }
}
