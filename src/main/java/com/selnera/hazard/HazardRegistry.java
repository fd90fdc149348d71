/*
 * The core's hazard kinds.
 */
package com.selnera.hazard;

import com.selnera.hazard.type.IHazardType;

public final class HazardRegistry {

    /** A hazard kind known by its name. */
    private record Named(String name) implements IHazardType {}

    public static final IHazardType RADIATION = new Named("radiation");
    public static final IHazardType HOT = new Named("hot");

    private HazardRegistry() {}
}
