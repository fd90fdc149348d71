/*
 * The shape of a placed feature's attachment to biomes: which feature, in which decoration step,
 * in which biomes, and the switches that must be on for it.
 */
package com.selnera.world;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public final class HbmFeatureAttachments {

    private HbmFeatureAttachments() {}

    public record Attachment(ResourceKey<PlacedFeature> feature, GenerationStep.Decoration step, BiomeTarget biomes,
            List<? extends Supplier<Boolean>> gates) {}
}
