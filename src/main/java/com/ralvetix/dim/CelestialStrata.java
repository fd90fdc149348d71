/*
 * Keeps an ordered registry of underground layers and ore caves and runs them when a celestial
 * chunk is decorated. Each entry is tied to one dimension key, or to none, which makes it apply
 * everywhere. generate looks up the level's stone block and runs every matching entry in
 * registration order, passing that stone in. Layers are built from three noise domains and replace
 * only the body's stone; caves come from configured OreCave instances whose generate method fits
 * the Stratum shape.
 */
package com.ralvetix.dim;

import com.selnera.blocks.ModBlocks;
import com.selnera.lib.Library;
import com.selnera.world.feature.Stratum3DConfig;
import com.selnera.world.feature.Stratum3DFeature;
import com.ralvetix.blocks.ModBlocksSpace;
import com.ralvetix.blocks.TerrainBlocksSpace;
import com.ralvetix.dim.laythe.OreCave;
import com.ralvetix.dim.legacy.LegacyDecorWorld;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.templatesystem.BlockMatchTest;

import org.jspecify.annotations.Nullable;

/** The stratum registry: every layer and ore cave generated in celestial
 *  dimensions, grouped by body. */
public final class CelestialStrata {

    /** A registered stratum: generates into the chunk at {@code (chunkX, chunkZ)}. */
    @FunctionalInterface
    public interface Stratum {
        /**
         * chunkX and chunkZ are passed unchanged from generate; layer implementations add 8 to
         * each before placing.
         */
        void generate(LegacyDecorWorld world, Random rand, int chunkX, int chunkZ, Block stone);
    }

    /**
     * A null dimension marks an entry that runs in every dimension.
     */
    private record Entry(@Nullable ResourceKey<Level> dimension, Stratum stratum) {}

    /**
     * Order matters: entries run in the order they were added, so the shared layers registered
     * first are placed before body-specific ones.
     */
    private static final List<Entry> STRATA = new ArrayList<>();

    static {
        // Layers shared by every dimension.
        register(null, layer(Library.id("noise/stratum_hematite"),
                () -> ModBlocks.STONE_RESOURCE_HEMATITE.get().defaultBlockState(), 0.04, 0.25, 230.0));
        // These three shared layers run in every celestial dimension, each replacing whatever
        // stone the current body reports.
        register(null, layer(Library.id("noise/stratum_bauxite"),
                () -> ModBlocks.STONE_RESOURCE_BAUXITE.get().defaultBlockState(), 0.03, 0.15, 300.0));
        register(null, layer(Library.id("noise/stratum_malachite"),
                () -> ModBlocks.STONE_RESOURCE_MALACHITE.get().defaultBlockState(), 0.1, 0.15, 275.0));

        // sulfurCave builds a new OreCave on each call, so every body gets its own instance and
        // later configuration of one, such as Eve's fluid, does not leak into the others.
        register(SpaceDimensions.MUN, sulfurCave()::generate);
        register(SpaceDimensions.MUN, conglomerate("mun"));

        register(SpaceDimensions.DUNA, sulfurCave()::generate);

        register(SpaceDimensions.IKE, sulfurCave()::generate);
        register(SpaceDimensions.IKE, conglomerate("ike"));

        register(SpaceDimensions.EVE, sulfurCave()
                .withFluid(() -> ModBlocks.SULFURIC_ACID_BLOCK.get().defaultBlockState())::generate);
        // The basalt block is resolved by id inside the supplier, so orElseThrow fails only when
        // the cave actually generates, not when the class loads.
        register(SpaceDimensions.EVE, new OreCave(
                () -> BuiltInRegistries.BLOCK.getOptional(Library.id("basalt")).orElseThrow().defaultBlockState(),
                "hbm:tile.basalt", 0)
                .setThreshold(0.15).setRangeMult(40).setYLevel(54).setMaxRange(24)
                .setBlockOverride(TerrainBlocksSpace.EVE_SILT).setIgnoreWater(true)::generate);

        register(SpaceDimensions.MOHO, sulfurCave()::generate);

        register(SpaceDimensions.MINMUS, sulfurCave()::generate);
        register(SpaceDimensions.MINMUS, layer(domain("minmus_regolith"),
                () -> ModBlocksSpace.MINMUS_REGOLITH.get().defaultBlockState(),
                0.06, 0.25, 220.0));
        register(SpaceDimensions.MINMUS, layer(domain("minmus_smooth"),
                () -> ModBlocksSpace.MINMUS_SMOOTH.get().defaultBlockState(),
                0.05, 0.15, 280.0));
        register(SpaceDimensions.MINMUS, conglomerate("minmus"));

        // Laythe registers one entry per cave returned by OreCave.laythe(), in the order that list
        // gives.
        for (final OreCave cave : OreCave.laythe()) register(SpaceDimensions.LAYTHE, cave::generate);
    }

    private CelestialStrata() {}

    /** Registers a layer for a dimension, or {@code null} for every dimension. */
    public static void register(@Nullable ResourceKey<Level> dimension, Stratum stratum) {
        // Entries are appended and never removed, and duplicate registrations each run.
        STRATA.add(new Entry(dimension, stratum));
    }

    /** Runs every layer registered for this dimension, in registry order. */
    public static void generate(final LegacyDecorWorld world, final Random rand, final int chunkX, final int chunkZ) {
        // The stone block is resolved once per chunk and passed to every stratum; layers use it as
        // the only block they may replace.
        final Level level = world.level().getLevel();
        final Block stone = WorldProviderCelestial.of(level).getStone().getBlock();
        for (final Entry entry : STRATA) {
            // An entry runs when it is global or when its key is the level's dimension key.
            if (entry.dimension() != null && entry.dimension() != level.dimension()) continue;
            entry.stratum().generate(world, rand, chunkX, chunkZ, stone);
        }
    }

    /** One resource layer, driven by three noise fields ({@code /x}, {@code /y}, {@code /z})
     *  under the given domain, replacing the body's stone. */
    public static Stratum layer(final ResourceLocation domain, final Supplier<BlockState> state,
                                final double scaleH, final double scaleV, final double threshold) {
        // The three noise keys are derived from one domain. For example, domain("minmus_regolith")
        // yields ralvetix:noise/stratum_minmus_regolith/x, /y and /z.
        final ResourceLocation x = domain.withSuffix("/x");
        final ResourceLocation y = domain.withSuffix("/y");
        final ResourceLocation z = domain.withSuffix("/z");
        // Layers use the level's random source and ignore the rand argument. The block state
        // supplier is read on every call, so registered blocks are resolved at generation time
        // rather than at class load.
        return (world, rand, chunkX, chunkZ, stone) -> Stratum3DFeature.place(
                world.level(), world.level().getRandom(),
                new Stratum3DConfig(x, y, z, state.get(), new BlockMatchTest(stone),
                        scaleH, scaleV, threshold),
                chunkX + 8, chunkZ + 8);
    }

    private static ResourceLocation domain(final String name) {
        return ResourceLocation.fromNamespaceAndPath("ralvetix", "noise/stratum_" + name);
    }

    /** The conglomerate layer for the given body. */
    private static Stratum conglomerate(final String body) {
        // Each body gets its own noise domain, for example conglomerate("ike") reads
        // ralvetix:noise/stratum_conglomerate_ike, so the conglomerate pattern differs between
        // bodies.
        return layer(domain("conglomerate_" + body),
                () -> ModBlocksSpace.STONE_RESOURCE_CONGLOMERATE.get().defaultBlockState(),
                0.04, 0.25, 220.0);
    }

    /** A sulfur-stone cave field with sulfur stalactites and stalagmites. */
    private static OreCave sulfurCave() {
        // The first supplier gives the ore block the cave places, and the two suppliers passed to
        // setStalagmites give the stalactite and stalagmite blocks.
        return new OreCave(
                () -> ModBlocks.STONE_RESOURCE_SULFUR.get().defaultBlockState(),
                "hbm:tile.stone_resource", 0)
                .setThreshold(1.5).setRangeMult(20).setYLevel(30).setMaxRange(20)
                .setStalagmites(
                        () -> ModBlocks.STALACTITE_SULFUR.get().defaultBlockState(),
                        () -> ModBlocks.STALAGMITE_SULFUR.get().defaultBlockState());
    }
}
