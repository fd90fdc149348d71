/*
 * The level keys of the mod's dimensions: one per body one can land on, and the orbit. Each id is
 * the mod's namespace and the body's name ("ralvetix:mun"), the same id CelestialBody.inOrbit
 * tests for the orbit.
 */
package com.ralvetix.dim;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;

public final class SpaceDimensions {

    public static final ResourceKey<Level> MUN = key(SolarSystem.Body.MUN);
    public static final ResourceKey<Level> MINMUS = key(SolarSystem.Body.MINMUS);
    public static final ResourceKey<Level> DUNA = key(SolarSystem.Body.DUNA);
    public static final ResourceKey<Level> IKE = key(SolarSystem.Body.IKE);
    public static final ResourceKey<Level> MOHO = key(SolarSystem.Body.MOHO);
    public static final ResourceKey<Level> DRES = key(SolarSystem.Body.DRES);
    public static final ResourceKey<Level> EVE = key(SolarSystem.Body.EVE);
    public static final ResourceKey<Level> LAYTHE = key(SolarSystem.Body.LAYTHE);
    public static final ResourceKey<Level> TEKTO = key(SolarSystem.Body.TEKTO);
    public static final ResourceKey<Level> ORBIT = key(SolarSystem.Body.ORBIT);

    private SpaceDimensions() {}

    private static ResourceKey<Level> key(SolarSystem.Body body) {
        return ResourceKey.create(Registries.DIMENSION, ResourceLocation.fromNamespaceAndPath("ralvetix", body.name));
    }
}
