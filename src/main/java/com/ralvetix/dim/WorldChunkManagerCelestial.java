/*
 * Supplies biomes for celestial dimensions by running a body-specific stack of legacy integer
 * layers. A static registry maps a layers id to a builder that binds a seed. Each instance is
 * decoded from that id plus a biome list, gets its seed through prepare, and then builds one Stack
 * per thread on that thread's first query. Noise sampling reads the layer under the voronoi zoom,
 * turns the number into a BiomeGenBaseCelestial, and looks its key up in the holder map.
 * Registration and prepare must both happen before any query.
 */
package com.ralvetix.dim;

import com.ralvetix.dim.legacy.layer.GenLayer;
import com.ralvetix.dim.legacy.layer.GenLayerVoronoiZoom;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.HashMap;
import java.util.Map;
import java.util.function.LongFunction;
import java.util.stream.Stream;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.biome.Climate;

/**
 * A celestial biome source: every column is a {@link BiomeGenBaseCelestial
 * biome number} produced by the body's own layer stack, mapped to a holder from
 * the source's biome list.
 *
 * <p>The layer stack needs the world seed, bound through {@link #prepare}. Each
 * thread builds its own stack lazily on first use after that.
 */
public class WorldChunkManagerCelestial extends BiomeSource {

    /**
     * The serialized form holds just the layers id and the biome list. The seed is never stored,
     * so a decoded source is unusable until prepare is called.
     */
    public static final MapCodec<WorldChunkManagerCelestial> CODEC = RecordCodecBuilder
            .mapCodec(i -> i.group(
                    ResourceLocation.CODEC.fieldOf("layers").forGetter(s -> s.layers),
                    Biome.LIST_CODEC.fieldOf("biomes").forGetter(s -> s.biomes))
                    .apply(i, i.stable(WorldChunkManagerCelestial::new)));

    /** Body id → builder of its seed-bound layers. */
    private static final Map<ResourceLocation, LongFunction<BiomeGenLayers>> STACKS = new HashMap<>();

    /** Registers a body's biome-layer builder under its id. */
    public static void register(ResourceLocation layers, LongFunction<BiomeGenLayers> stack) {
        // A duplicate id throws, and the first builder stays registered.
        if (STACKS.putIfAbsent(layers, stack) != null) {
            throw new IllegalStateException(layers + " is already registered");
        }
    }

    /** The seed-bound layer pair every celestial biome source samples. */
    public static final class BiomeGenLayers {
        public final GenLayer biomeLayer;
        public final GenLayer biomeDetailLayer;

        public BiomeGenLayers(GenLayer biomeLayer, GenLayer biomeDetailLayer, long seed) {
            this.biomeLayer = biomeLayer;
            this.biomeDetailLayer = biomeDetailLayer;
            // Both layers are seeded on construction, so whatever the builder returns is already
            // bound to the seed passed in.
            biomeLayer.initWorldGenSeed(seed);
            biomeDetailLayer.initWorldGenSeed(seed);
        }
    }

    private final ResourceLocation layers;
    private final HolderSet<Biome> biomes;

    /** biome key → its holder in the biome list; filled at construction. */
    private final Map<ResourceKey<Biome>, Holder<Biome>> byKey = new HashMap<>();

    /**
     * Both fields are volatile so that a seed set on one thread is visible to worker threads that
     * later build their stacks.
     */
    private volatile long seed;
    private volatile boolean prepared;

    /**
     * The initial value is created lazily per thread, so the prepare and registration checks in
     * newStack run on each thread's first query, not at construction.
     */
    private final ThreadLocal<Stack> stacks = ThreadLocal.withInitial(this::newStack);

    public WorldChunkManagerCelestial(ResourceLocation layers, HolderSet<Biome> biomes) {
        this.layers = layers;
        this.biomes = biomes;
        for (Holder<Biome> biome : biomes) {
            // Every holder must carry a key: unwrapKey().orElseThrow() throws for one that does
            // not. Holders sharing a key keep the last one.
            byKey.put(biome.unwrapKey().orElseThrow(), biome);
        }
    }

    /**
     * Binds the world seed. It may be called more than once; a later call must
     * bring the very same seed.
     */
    public void prepare(long seed) {
        if (prepared) {
            // Once stacks may exist they were built from the first seed, so a different seed is
            // rejected instead of leaving threads split between two seeds.
            if (this.seed != seed) {
                throw new IllegalStateException("a celestial biome source serves one seed");
            }
            return;
        }
        // The seed is written before the flag. A thread that reads prepared as true through the
        // volatile read therefore also sees this seed.
        this.seed = seed;
        this.prepared = true;
    }

    private Stack newStack() {
        if (!prepared) {
            throw new IllegalStateException(layers + " queried before its level handed it a seed");
        }
        // The registry is read when each thread builds its stack, so registration only has to come
        // before the first query.
        LongFunction<BiomeGenLayers> stack = STACKS.get(layers);
        if (stack == null) {
            throw new IllegalStateException("no biome layers are registered as " + layers);
        }
        BiomeGenLayers built = stack.apply(seed);
        // quart sampling reads the layer beneath the detail layer's voronoi zoom
        if (built.biomeDetailLayer instanceof GenLayerVoronoiZoom voronoi) {
            // The voronoi zoom's parent becomes the quart-resolution world layer. The detail layer
            // itself serves only block-resolution lookups.
            return new Stack(built, voronoi.parent());
        }
        throw new IllegalStateException(layers + " details its biomes without a voronoi zoom");
    }

    @Override
    protected MapCodec<? extends BiomeSource> codec() {
        return CODEC;
    }

    @Override
    protected Stream<Holder<Biome>> collectPossibleBiomes() {
        return biomes.stream();
    }

    /** The quart-column biome, read from the layer beneath the voronoi zoom. */
    @Override
    public Holder<Biome> getNoiseBiome(int quartX, int quartY, int quartZ, Climate.Sampler sampler) {
        // quartY and the climate sampler are ignored, so every height in a column gets the same
        // biome.
        BiomeGenBaseCelestial biome = BiomeGenBaseCelestial.getBiome(stacks.get().worldAt(quartX, quartZ));
        Holder<Biome> holder = byKey.get(biome.key);
        // A biome number whose key is missing from the list fails at once instead of returning
        // null to the generator.
        if (holder == null) {
            throw new IllegalStateException(layers + " emits " + biome.key.location()
                    + ", absent from its biome list");
        }
        return holder;
    }

    public int[] getBiomesForGeneration(int x, int z, int width, int length) {
        // Rectangle reads bypass the Stack caches and go straight to the layer.
        return stacks.get().layers.biomeLayer.getInts(x, z, width, length);
    }

    public int[] loadBlockGeneratorData(int x, int z, int width, int length) {
        return stacks.get().layers.biomeDetailLayer.getInts(x, z, width, length);
    }

    public int getBiomeGenAt(int x, int z) {
        // Single-block lookups go through the cached 16×16 chunk of the detail layer.
        return stacks.get().detailAt(x, z);
    }

    /**
     * One thread's view of the layers. It caches the last sampled 4×4 quart cell
     * of the world layer and the last 16×16 chunk of the detail layer.
     */
    private static final class Stack {
        final BiomeGenLayers layers;
        final GenLayer world;

        /**
         * Long.MIN_VALUE can never match a real cell, because quartX >> 2 is at least -2^29 while
         * the sentinel needs -2^31. The first lookup therefore always fetches.
         */
        long worldCell = Long.MIN_VALUE;
        int[] worldInts;

        long detailChunk = Long.MIN_VALUE;
        int[] detailInts;

        Stack(BiomeGenLayers layers, GenLayer world) {
            this.layers = layers;
            this.world = world;
        }

        int worldAt(int quartX, int quartZ) {
            long cell = pack(quartX >> 2, quartZ >> 2);
            if (cell != worldCell) {
                // & ~3 rounds down to a multiple of 4 for negatives as well. For example, quartX
                // -5 gives origin -8 and cell -2, and its slot is -5 & 3 = 3.
                worldInts = world.getInts(quartX & ~3, quartZ & ~3, 4, 4);
                worldCell = cell;
            }
            // Samples are stored row by row along z, four per row.
            return worldInts[(quartX & 3) + (quartZ & 3) * 4];
        }

        int detailAt(int x, int z) {
            long chunk = pack(x >> 4, z >> 4);
            if (chunk != detailChunk) {
                // Same scheme at block scale: x = -17 gives origin -32, chunk -2 and slot 15.
                detailInts = layers.biomeDetailLayer.getInts(x & ~15, z & ~15, 16, 16);
                detailChunk = chunk;
            }
            return detailInts[(x & 15) + (z & 15) * 16];
        }

        private static long pack(int x, int z) {
            // z is masked to its low 32 bits so a negative z does not sign-extend over the x half.
            return (long) x << 32 | (z & 0xFFFFFFFFL);
        }
    }
}
