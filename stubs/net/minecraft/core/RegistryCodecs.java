/*
 * Stand-in for the game's registry codecs: a set of entries reads as "#namespace:tag", one id or a
 * list of ids; listed ids must be registered.
 */
package net.minecraft.core;

import java.util.List;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class RegistryCodecs {
    private RegistryCodecs() {}

    public static <T> Codec<HolderSet<T>> homogeneousList(ResourceKey<? extends Registry<T>> key) {
        Codec<ResourceLocation> id = ResourceLocation.CODEC.comapFlatMap(location -> {
            Registry<?> registry = BuiltInRegistries.get(key.location());
            return registry != null && registry.getValue(location) != null ? DataResult.success(location)
                    : DataResult.error(() -> "Unknown " + key.location() + " entry: " + location);
        }, location -> location);
        Codec<List<ResourceLocation>> ids = id.listOf();
        return new Codec<>() {
            @Override
            public <O> DataResult<Pair<HolderSet<T>, O>> decode(DynamicOps<O> ops, O input) {
                DataResult<String> string = ops.getStringValue(input);
                if (string.result().isPresent() && string.result().get().startsWith("#")) {
                    return DataResult.success(Pair.of(HolderSet.tag(ResourceLocation.parse(string.result().get().substring(1))), input));
                }
                DataResult<List<ResourceLocation>> listed = string.result().isPresent() ? id.parse(ops, input).map(List::of) : ids.parse(ops, input);
                // The set keeps only the listed ids, so iterating it yields no holders, unlike the
                // game's codec, which resolves each id to a registry holder.
                return listed.map(list -> Pair.of(HolderSet.direct(list), input));
            }

            @Override
            public <O> DataResult<O> encode(HolderSet<T> set, DynamicOps<O> ops, O prefix) {
                return set.tag() != null ? DataResult.success(ops.createString("#" + set.tag())) : ids.encode(set.ids(), ops, prefix);
            }
        };
    }
}
