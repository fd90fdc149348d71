/*
 * Keys of the core's placed features that other code names: the overworld ores of australium and
 * of lithium in gneiss.
 */
package com.selnera.world;

import com.selnera.lib.Library;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public final class HbmPlacedFeatures {

    public static final ResourceKey<PlacedFeature> ORE_AUSTRALIUM = key("ore_australium");
    public static final ResourceKey<PlacedFeature> ORE_GNEISS_LITHIUM = key("ore_gneiss_lithium");

    private HbmPlacedFeatures() {}

    private static ResourceKey<PlacedFeature> key(String path) {
        return ResourceKey.create(Registries.PLACED_FEATURE, Library.id(path));
    }
}
