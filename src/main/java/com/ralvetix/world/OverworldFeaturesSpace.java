/*
 * Declares placed-feature keys for two plains crops and an overworld zinc ore, and on class load
 * registers the two crop features and injects every ALL entry into its biomes. The crops reuse
 * FlowerPatchFeature with the ralvetix strawberry and mint flora blocks. All registration runs in
 * the static initializer, so it happens only once the class is first loaded.
 */
package com.ralvetix.world;

import com.selnera.data.WorldData;
import com.selnera.platform.NeoForgeBiomeInjection;
import com.selnera.registration.NeoForgeRegistrar;
import com.selnera.world.BiomeTarget;
import com.selnera.world.HbmFeatureAttachments;
import com.selnera.world.HbmPlacedFeatures;
import com.selnera.world.feature.FlowerPatchFeature;
import com.ralvetix.blocks.FloraBlocksSpace;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BiomeTags;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

/**
 * Placed features added to the overworld, reusing the flower-patch feature from the core module
 * for the two crops.
 */
public final class OverworldFeaturesSpace {

    /**
     * Each key lives in the placed-feature registry under the ralvetix namespace with the given
     * path.
     */
    public static final ResourceKey<PlacedFeature> STRAWBERRY = key("strawberry");
    public static final ResourceKey<PlacedFeature> MINT = key("mint");
    public static final ResourceKey<PlacedFeature> ORE_ZINC = key("ore_zinc");
    /**
     * Holds the keys of two core-module ore features.
     */
    public static final List<ResourceKey<PlacedFeature>> REMOVED =
            List.of(HbmPlacedFeatures.ORE_AUSTRALIUM, HbmPlacedFeatures.ORE_GNEISS_LITHIUM);

    /**
     * Covers both plains and sunflower plains, so the crops appear in either variant.
     */
    private static final BiomeTarget PLAINS = BiomeTarget.vanilla("plains", "sunflower_plains");

    /**
     * Crops go into the vegetal decoration step and zinc into the underground ores step across
     * every biome tagged as overworld; only zinc carries the extra WorldData.OVERWORLD_ORES entry.
     */
    public static final List<HbmFeatureAttachments.Attachment> ALL = List.of(
            new HbmFeatureAttachments.Attachment(STRAWBERRY,
                    GenerationStep.Decoration.VEGETAL_DECORATION, PLAINS, List.of()),
            new HbmFeatureAttachments.Attachment(MINT,
                    GenerationStep.Decoration.VEGETAL_DECORATION, PLAINS, List.of()),
            new HbmFeatureAttachments.Attachment(ORE_ZINC,
                    GenerationStep.Decoration.UNDERGROUND_ORES, BiomeTarget.tags(BiomeTags.IS_OVERWORLD),
                    List.of(WorldData.OVERWORLD_ORES)));

    static {
        // The registered ids match the paths of the STRAWBERRY and MINT keys, and both patches
        // pass the same value of 32; each block is supplied lazily, so its registry handle is
        // resolved only when the feature asks for it.
        NeoForgeRegistrar.registerFeature("ralvetix:strawberry",
                new FlowerPatchFeature(() -> FloraBlocksSpace.PLANT_FLOWER_STRAWBERRY.get(), 32));
        NeoForgeRegistrar.registerFeature("ralvetix:mint",
                new FlowerPatchFeature(() -> FloraBlocksSpace.PLANT_FLOWER_MINT.get(), 32));
        // Injection passes each entry's biomes, step and feature key only; the fourth Attachment
        // field is not used here.
        for (HbmFeatureAttachments.Attachment attachment : ALL) {
            NeoForgeBiomeInjection.addFeaturesToBiome(
                    attachment.biomes(), attachment.step(), attachment.feature());
        }
    }

    private OverworldFeaturesSpace() {
    }

    private static ResourceKey<PlacedFeature> key(String path) {
        return ResourceKey.create(Registries.PLACED_FEATURE,
                ResourceLocation.fromNamespaceAndPath("ralvetix", path));
    }
}
