/* Stand-in for the game's feature: a kind of thing placed while a chunk is decorated, registered by id, with the codec of its "config" (or null). */
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public abstract class Feature<FC> {
    public static final Feature<OreFeature.Config> ORE = Registry.register(BuiltInRegistries.FEATURE, ResourceLocation.withDefaultNamespace("ore"), new OreFeature());

    public final Codec<FC> configCodec;

    protected Feature() { this(null); }

    protected Feature(Codec<FC> configCodec) { this.configCodec = configCodec; }

    public abstract boolean place(FeaturePlaceContext<FC> context);
}
