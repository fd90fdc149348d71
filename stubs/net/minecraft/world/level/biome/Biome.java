/*
 * Stand-in for the game's biome: a data-pack entry read from data/<namespace>/worldgen/biome/<path>.json.
 * The stand-in keeps only whether it rains and its temperature, e.g.
 * {"has_precipitation": false, "temperature": 0.5}; other fields are ignored.
 */
package net.minecraft.world.level.biome;

import java.util.List;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.RegistryDataLoader;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class Biome {
    public static final Codec<Biome> DIRECT_CODEC = RecordCodecBuilder.create(i -> i.group(
            Codec.BOOL.fieldOf("has_precipitation").forGetter(Biome::hasPrecipitation),
            Codec.FLOAT.fieldOf("temperature").forGetter(Biome::getBaseTemperature)
    ).apply(i, Biome::new));

    /** A biome named by id, its entry read from data. */
    public static final Codec<Holder<Biome>> CODEC = ResourceLocation.CODEC.comapFlatMap(Biome::holder,
            holder -> holder.unwrapKey().orElseThrow().location());

    /** One biome id or a list of them; every id must have its data. */
    public static final Codec<HolderSet<Biome>> LIST_CODEC = new Codec<>() {
        @Override
        @SuppressWarnings("unchecked")
        public <T> DataResult<Pair<HolderSet<Biome>, T>> decode(DynamicOps<T> ops, T input) {
            DataResult<List<Holder<Biome>>> holders = ops.getStringValue(input).isSuccess()
                    ? CODEC.parse(ops, input).map(List::of) : CODEC.listOf().parse(ops, input);
            return holders.map(list -> Pair.of(HolderSet.direct(list.toArray(Holder[]::new)), input));
        }

        @Override
        public <T> DataResult<T> encode(HolderSet<Biome> set, DynamicOps<T> ops, T prefix) {
            return CODEC.listOf().encode(set.stream().toList(), ops, prefix);
        }
    };

    private final boolean hasPrecipitation;
    private final float temperature;

    public Biome(boolean hasPrecipitation, float temperature) {
        this.hasPrecipitation = hasPrecipitation;
        this.temperature = temperature;
    }

    public boolean hasPrecipitation() { return hasPrecipitation; }

    public float getBaseTemperature() { return temperature; }

    private static DataResult<Holder<Biome>> holder(ResourceLocation id) {
        ResourceKey<Biome> key = ResourceKey.create(Registries.BIOME, id);
        return RegistryDataLoader.load(Registries.BIOME, id, DIRECT_CODEC).map(biome -> new Holder.Reference<>(key, biome));
    }
}
