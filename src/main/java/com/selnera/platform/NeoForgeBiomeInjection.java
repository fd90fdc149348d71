/*
 * Adds placed features to biomes, as the loader's biome modifiers do: each addition is kept, in
 * order, for the biomes' decoration to read. Least behaviour: the stand-in world decorates no
 * biome of the game, so the additions are only listed.
 */
package com.selnera.platform;

import com.selnera.world.BiomeTarget;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public final class NeoForgeBiomeInjection {

    /** One feature added to the biomes in a decoration step. */
    public record Addition(BiomeTarget biomes, GenerationStep.Decoration step, ResourceKey<PlacedFeature> feature) {}

    public static final List<Addition> ADDED = new CopyOnWriteArrayList<>();

    private NeoForgeBiomeInjection() {}

    public static void addFeaturesToBiome(BiomeTarget biomes, GenerationStep.Decoration step, ResourceKey<PlacedFeature> feature) {
        ADDED.add(new Addition(biomes, step, feature));
    }
}
