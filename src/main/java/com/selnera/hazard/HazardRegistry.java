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

    private static final java.util.Map<net.minecraft.resources.ResourceLocation, IHazardType> TYPES = new java.util.HashMap<>();

    private HazardRegistry() {}

    /** Registers an addon's hazard kind under id. */
    public static void registerType(net.minecraft.resources.ResourceLocation id, IHazardType type) {
        TYPES.put(id, type);
    }
}
