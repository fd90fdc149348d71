/*
 * The fluid traits that carry no data: a fluid either has them or not.
 */
package com.selnera.inventory.fluid.trait;

public final class FluidTraitSimple {

    private FluidTraitSimple() {}

    /** Antimatter. */
    public static final class FT_Amat {}

    /** A gas. */
    public static final class FT_Gaseous {}

    /** A gas only in name: a liquid that machines treat as one. */
    public static final class FT_Gaseous_ART {}
}
