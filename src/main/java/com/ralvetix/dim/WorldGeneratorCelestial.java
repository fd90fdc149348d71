/*
 * Places ore veins, deep deposits, an occasional keyhole block and bedrock deposits in each chunk
 * of a celestial body. Generators are kept in a list ordered by weight. generateWorld derives one
 * seed per chunk from the world seed and the chunk coordinates, then reseeds a shared Random to
 * that seed before each generator whose dimension filter matches. The built-in generator reads the
 * body's stone block, ice flag and acid fluid from the provider, and every vein it places replaces
 * only that stone.
 */
package com.ralvetix.dim;

import com.selnera.blocks.ModBlocks;
import com.selnera.inventory.fluid.FluidStackNTM;
import com.selnera.items.ModItems;
import com.selnera.items.special.BedrockOreSet;
import com.selnera.lib.Library;
import com.selnera.world.NtmWorldgenFields;
import com.selnera.world.feature.BedrockOreFeature;
import com.ralvetix.blocks.ModBlocksSpace;
import com.ralvetix.blocks.ore.CelestialOre;
import com.ralvetix.data.SpaceData;
import com.ralvetix.dim.legacy.LegacyDecorWorld;
import com.ralvetix.dim.legacy.LegacyWorldGenerator;
import com.ralvetix.dim.legacy.feature.DepthDeposit;
import com.ralvetix.dim.legacy.feature.DungeonToolbox;
import com.ralvetix.dim.legacy.feature.WorldGenMinable;
import com.ralvetix.items.special.CelestialBedrockOre;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

import org.jspecify.annotations.Nullable;

/** Ore and bedrock-deposit decoration shared by all celestial bodies. */
public final class WorldGeneratorCelestial {

    /**
     * A generator with its sort weight and an optional dimension; a null dimension makes it run in
     * every dimension.
     */
    private record Entry(int weight, @Nullable ResourceKey<Level> dimension, LegacyWorldGenerator generator) {}

    /**
     * Kept sorted ascending by weight, so lower weights run first in generateWorld; equal weights
     * keep registration order because List.sort is stable.
     */
    private static final List<Entry> GENERATORS = new ArrayList<>();

    static {
        // The built-in celestial generator runs at weight 2 in all dimensions.
        register(2, null, WorldGeneratorCelestial::generate);
    }

    private WorldGeneratorCelestial() {
    }

    /**
     * Appends and re-sorts the whole list on each call, so a generator registered later with a
     * lower weight still runs before existing heavier ones.
     */
    public static void register(int weight, @Nullable ResourceKey<Level> dimension, LegacyWorldGenerator generator) {
        GENERATORS.add(new Entry(weight, dimension, generator));
        GENERATORS.sort(Comparator.comparingInt(Entry::weight));
    }

    public static void generateWorld(ResourceKey<Level> dimension, int chunkX, int chunkZ, LegacyDecorWorld world) {
        long worldSeed = world.getSeed();
        Random random = new Random(worldSeed);
        // Two longs drawn from a Random seeded with the world seed, each shifted right by 3, serve
        // as per-axis multipliers.
        long xSeed = random.nextLong() >> 3;
        long zSeed = random.nextLong() >> 3;
        // Addition binds tighter than ^, so this is (xSeed*chunkX + zSeed*chunkZ) ^ worldSeed;
        // chunk (0,0) therefore gets worldSeed itself.
        long chunkSeed = xSeed * chunkX + zSeed * chunkZ ^ worldSeed;

        for (Entry entry : GENERATORS) {
            // Skips entries bound to another dimension; the keys are compared by identity.
            if (entry.dimension() != null && entry.dimension() != dimension) {
                continue;
            }
            // Reseeding before each generator gives every one the same starting sequence for this
            // chunk, so adding or removing a generator does not shift what the others place.
            random.setSeed(chunkSeed);
            entry.generator().generate(random, chunkX, chunkZ, world);
        }
    }

    private static void generate(Random rand, int chunkX, int chunkZ, LegacyDecorWorld world) {
        Level level = world.level().getLevel();
        WorldProviderCelestial provider = WorldProviderCelestial.of(level);
        SolarSystem.Body body = CelestialBody.getEnum(level);
        // Every vein and deposit below targets this block, so ores appear only inside the body's
        // own stone.
        Block stone = provider.getStone().getBlock();
        // Block coordinates of the chunk's lowest corner, e.g. chunk 3 starts at block 48.
        int x = chunkX * 16;
        int z = chunkZ * 16;

        // The four vanilla-style ores are placed only when the body's stone is not vanilla stone;
        // iron, for example, gets 20 veins of size 8 at y 0 to 63 through vanillaOre.
        if (stone != Blocks.STONE) {
            vanillaOre(world, rand, x, z, 0, 64, 20, 8, CelestialOre.IRON.state(body), stone);
            vanillaOre(world, rand, x, z, 0, 32, 2, 8, CelestialOre.GOLD.state(body), stone);
            vanillaOre(world, rand, x, z, 0, 16, 8, 7, CelestialOre.REDSTONE.state(body), stone);
            vanillaOre(world, rand, x, z, 0, 16, 1, 7, CelestialOre.DIAMOND.state(body), stone);
        }

        // configurable 1-in-N chance per chunk; 0 disables it
        int alexandriteSpawn = SpaceData.ALEXANDRITE_SPAWN.get();
        // A non-positive setting skips the roll entirely, which also keeps nextInt from throwing
        // on a bound of 0 or less.
        if (alexandriteSpawn > 0 && rand.nextInt(alexandriteSpawn) == 0) {
            DungeonToolbox.generateOre(world, rand, x, z, 1, 3, 10, 5,
                    ModBlocks.ORE_ALEXANDRITE.get().defaultBlockState(), stone);
        }

        // Shared deep-stone state for all deep deposits and both bedrock features; the cluster
        // deposits pass 0.6 and the cinnabar, zirconium and borax deposits 0.8.
        BlockState depth = ModBlocks.STONE_DEPTH.get().defaultBlockState();
        DepthDeposit.generateCondition(world, x, 0, 3, z, 5, 0.6,
                ModBlocks.CLUSTER_DEPTH_IRON.get().defaultBlockState(), rand, 24, stone, depth);
        DepthDeposit.generateCondition(world, x, 0, 3, z, 5, 0.6,
                ModBlocks.CLUSTER_DEPTH_TITANIUM.get().defaultBlockState(), rand, 32, stone, depth);
        DepthDeposit.generateCondition(world, x, 0, 3, z, 5, 0.6,
                ModBlocks.CLUSTER_DEPTH_TUNGSTEN.get().defaultBlockState(), rand, 32, stone, depth);
        DepthDeposit.generateCondition(world, x, 0, 3, z, 5, 0.8,
                ModBlocks.ORE_DEPTH_CINNABAR.get().defaultBlockState(), rand, 16, stone, depth);
        DepthDeposit.generateCondition(world, x, 0, 3, z, 5, 0.8,
                ModBlocks.ORE_DEPTH_ZIRCONIUM.get().defaultBlockState(), rand, 16, stone, depth);
        DepthDeposit.generateCondition(world, x, 0, 3, z, 5, 0.8,
                ModBlocks.ORE_DEPTH_BORAX.get().defaultBlockState(), rand, 16, stone, depth);

        // Counts come from SpaceData settings, and each ore state is looked up from CelestialOre
        // for the current body, so the same table places different blocks on different bodies.
        DungeonToolbox.generateOre(world, rand, x, z, SpaceData.URANIUM_SPAWN.get(), 5, 5, 20,
                CelestialOre.URANIUM.state(body), stone);
        DungeonToolbox.generateOre(world, rand, x, z, SpaceData.THORIUM_SPAWN.get(), 5, 5, 25,
                CelestialOre.THORIUM.state(body), stone);
        DungeonToolbox.generateOre(world, rand, x, z, SpaceData.TITANIUM_SPAWN.get(), 6, 5, 30,
                CelestialOre.TITANIUM.state(body), stone);
        DungeonToolbox.generateOre(world, rand, x, z, SpaceData.SULFUR_SPAWN.get(), 8, 5, 30,
                CelestialOre.SULFUR.state(body), stone);
        DungeonToolbox.generateOre(world, rand, x, z, SpaceData.ALUMINIUM_SPAWN.get(), 6, 5, 40,
                CelestialOre.ALUMINIUM.state(body), stone);
        DungeonToolbox.generateOre(world, rand, x, z, SpaceData.COPPER_SPAWN.get(), 6, 5, 45,
                CelestialOre.COPPER.state(body), stone);
        DungeonToolbox.generateOre(world, rand, x, z, SpaceData.NICKEL_SPAWN.get(), 6, 5, 10,
                CelestialOre.NICKEL.state(body), stone);
        DungeonToolbox.generateOre(world, rand, x, z, SpaceData.ZINC_SPAWN.get(), 6, 5, 32,
                CelestialOre.ZINC.state(body), stone);
        DungeonToolbox.generateOre(world, rand, x, z, SpaceData.FLUORITE_SPAWN.get(), 4, 5, 45,
                CelestialOre.FLUORITE.state(body), stone);
        DungeonToolbox.generateOre(world, rand, x, z, SpaceData.NITER_SPAWN.get(), 6, 5, 30,
                CelestialOre.NITER.state(body), stone);
        DungeonToolbox.generateOre(world, rand, x, z, SpaceData.TUNGSTEN_SPAWN.get(), 8, 5, 30,
                CelestialOre.TUNGSTEN.state(body), stone);
        DungeonToolbox.generateOre(world, rand, x, z, SpaceData.LEAD_SPAWN.get(), 9, 5, 30,
                CelestialOre.LEAD.state(body), stone);
        DungeonToolbox.generateOre(world, rand, x, z, SpaceData.BERYLLIUM_SPAWN.get(), 4, 5, 30,
                CelestialOre.BERYLLIUM.state(body), stone);
        DungeonToolbox.generateOre(world, rand, x, z, SpaceData.RARE_SPAWN.get(), 5, 5, 20,
                CelestialOre.RARE.state(body), stone);
        DungeonToolbox.generateOre(world, rand, x, z, SpaceData.CINNEBAR_SPAWN.get(), 4, 8, 16,
                CelestialOre.CINNEBAR.state(body), stone);
        DungeonToolbox.generateOre(world, rand, x, z, SpaceData.COBALT_SPAWN.get(), 4, 4, 8,
                CelestialOre.COBALT.state(body), stone);

        DungeonToolbox.generateOre(world, rand, x, z, SpaceData.IRON_CLUSTER_SPAWN.get(), 6, 15, 45,
                CelestialOre.CLUSTER_IRON.state(body), stone);
        DungeonToolbox.generateOre(world, rand, x, z, SpaceData.TITANIUM_CLUSTER_SPAWN.get(), 6, 15, 30,
                CelestialOre.CLUSTER_TITANIUM.state(body), stone);
        DungeonToolbox.generateOre(world, rand, x, z, SpaceData.ALUMINIUM_CLUSTER_SPAWN.get(), 6, 15, 35,
                CelestialOre.CLUSTER_ALUMINIUM.state(body), stone);
        DungeonToolbox.generateOre(world, rand, x, z, SpaceData.COPPER_CLUSTER_SPAWN.get(), 6, 15, 20,
                CelestialOre.CLUSTER_COPPER.state(body), stone);
        // The calcium resource stone uses a fixed block state that does not depend on the body.
        DungeonToolbox.generateOre(world, rand, x, z, SpaceData.LIMESTONE_SPAWN.get(), 12, 25, 30,
                ModBlocksSpace.STONE_RESOURCE_CALCIUM.get().defaultBlockState(), stone);

        // occasional keyhole block replacing stone low in the chunk
        if (rand.nextInt(4) == 0) {
            // The +8 offset moves the pick to x+8 through x+23, the same offset the bedrock
            // deposits use; ry runs from 6 to 18.
            int rx = x + rand.nextInt(16) + 8;
            int ry = 6 + rand.nextInt(13);
            int rz = z + rand.nextInt(16) + 8;
            // Only the body's stone is replaced; flag 3 updates neighbours and sends the change to
            // clients. The registry lookup throws if stone_keyhole is not registered, and it runs
            // only after the roll succeeds.
            if (world.is(rx, ry, rz, stone)) {
                world.setBlock(rx, ry, rz,
                        BuiltInRegistries.BLOCK.getOptional(Library.id("stone_keyhole")).orElseThrow()
                                .defaultBlockState(), 3);
            }
        }

        // Passes the provider's ice flag and optional acid fluid so the bedrock deposit matches
        // the body.
        bedrockOres(world, rand, x, z, stone, provider.hasIce(), provider.getBedrockAcid());
    }

    /** 1-in-10 bedrock ore deposit; otherwise, on bodies with ice, a 1-in-3 packed-ice deposit. */
    private static void bedrockOres(LegacyDecorWorld world, Random rand, int x, int z,
            Block stone, boolean hasIce, @Nullable FluidStackNTM acid) {
        WorldGenLevel region = world.level();
        BlockState depth = ModBlocks.STONE_DEPTH.get().defaultBlockState();
        // The rolls draw from the chunk Random, but the features themselves are given
        // region.getRandom(), not this Random.
        if (rand.nextInt(10) == 0) {
            // The deposit centre is offset 8 or 9 blocks into the chunk on each axis.
            int bx = x + rand.nextInt(2) + 8;
            int bz = z + rand.nextInt(2) + 8;
            BedrockOreSet set = CelestialBedrockOre.of(region.getLevel());
            // The tier comes from the average ore level at the deposit's column for this body's
            // ore set.
            int tier = BedrockOreFeature.getTier(NtmWorldgenFields.get(region)
                    .bedrock().averageOreLevel(set, bx, bz));
            // A body acid fluid, when present, replaces the tier's bore fluid; the replace
            // predicate matches the body's stone.
            BedrockOreFeature.generate(region, bx, bz, new ItemStack(ModItems.BEDROCK_ORE_BASE),
                    acid != null ? acid : BedrockOreFeature.getBoreFluid(tier), 0xD78A16, tier,
                    depth, state -> state.is(stone), region.getRandom());
        } else if (hasIce && rand.nextInt(3) == 0) {
            int bx = x + rand.nextInt(2) + 8;
            int bz = z + rand.nextInt(2) + 8;
            // The ice deposit always uses tier 1 and no fluid; its predicate matches the body's
            // stone too.
            BedrockOreFeature.generate(region, bx, bz, new ItemStack(Blocks.PACKED_ICE, 32),
                    null, 0xAAFFFF, 1, depth, state -> state.is(stone), region.getRandom());
        }
    }

    private static void vanillaOre(LegacyDecorWorld world, Random rand,
            int x, int z, int yMin, int yMax, int count, int size, BlockState ore, Block target) {
        // One vein object is reused for all count placements.
        WorldGenMinable vein = new WorldGenMinable(ore, size, target);
        for (int l = 0; l < count; l++) {
            int genX = x + rand.nextInt(16);
            // yMax must exceed yMin or nextInt throws; the range is yMin to yMax - 1, e.g. 0 to 31
            // for gold.
            int genY = rand.nextInt(yMax - yMin) + yMin;
            int genZ = z + rand.nextInt(16);
            vein.generate(world, rand, genX, genY, genZ);
        }
    }
}
