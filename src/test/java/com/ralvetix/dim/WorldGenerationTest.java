/*
 * Generates chunks in the shared test server's body dimensions and checks what was placed. It
 * covers each body's stone, surface and ores, features on Laythe, Tekto and Moho, bedrock deposits
 * and how they save, and same output from the same seed. It also checks two overworld placed
 * features read from the registry data. `census` counts every block of one chunk by registry path,
 * and `topBlock` finds the highest non-air block of a column. Several tests read fixed
 * coordinates, so they depend on the generator and its seed staying as they are.
 */
package com.ralvetix.dim;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.ralvetix.TestMod;
import com.ralvetix.blocks.ModBlocksSpace;
import com.ralvetix.blocks.TerrainBlocksSpace;
import com.ralvetix.world.OverworldFeaturesSpace;
import com.selnera.blockentity.BlockEntityBedrockOre;
import com.selnera.blocks.bomb.BlockVolcano;
import com.selnera.inventory.fluid.FluidStackNTM;
import com.selnera.inventory.fluid.NTMFluids;
import com.selnera.items.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.RegistryDataLoader;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import org.junit.jupiter.api.Test;

class WorldGenerationTest {
    private final MinecraftServer server = TestMod.server();

    /** The blocks of one generated chunk by id path, counted. */
    private static Map<String, Integer> census(ServerLevel level, int chunkX, int chunkZ) {
        Map<String, Integer> counts = new HashMap<>();
        // Chunk coordinates times 16 give the chunk's first block. y runs up to getMaxY inclusive,
        // so the top layer is counted too.
        for (int x = 0; x < 16; x++) for (int z = 0; z < 16; z++) for (int y = level.getMinY(); y <= level.getMaxY(); y++) {
            Block block = level.getBlockState(new BlockPos(chunkX * 16 + x, y, chunkZ * 16 + z)).getBlock();
            counts.merge(BuiltInRegistries.BLOCK.getKey(block).getPath(), 1, Integer::sum);
        }
        return counts;
    }

    private static String topBlock(ServerLevel level, int x, int z) {
        // Scans down from the top, and returns air when the whole column is empty.
        for (int y = level.getMaxY(); y >= level.getMinY(); y--) {
            BlockState state = level.getBlockState(new BlockPos(x, y, z));
            if (!state.isAir()) return BuiltInRegistries.BLOCK.getKey(state.getBlock()).getPath();
        }
        return "air";
    }

    @Test
    void eachBodyIsMadeOfItsStoneUnderItsSurfaceAndItsOwnOres() {
        record Body(ResourceKey<Level> dimension, Block stone, String ores, List<String> surfaces) {}
        List<Body> bodies = List.of(
                new Body(SpaceDimensions.DUNA, TerrainBlocksSpace.DUNA_ROCK.get(), "_duna", List.of("duna_sands", "duna_rock")),
                new Body(SpaceDimensions.MINMUS, ModBlocksSpace.MINMUS_STONE.get(), "_minmus", List.of("minmus_regolith", "minmus_smooth", "minmus_stone")),
                new Body(SpaceDimensions.DRES, ModBlocksSpace.DRES_ROCK.get(), "_dres", List.of("dres_rock")),
                new Body(SpaceDimensions.MUN, TerrainBlocksSpace.MOON_ROCK.get(), "_mun", List.of("moon_turf", "moon_rock")),
                new Body(SpaceDimensions.IKE, ModBlocksSpace.IKE_STONE.get(), "_ike", List.of("ike_regolith", "ike_stone")));
        for (Body body : bodies) {
            ServerLevel level = server.getLevel(body.dimension());
            // Chunk (2, -3) covers x 32..47 and z -48..-33, which holds the column (40, -40) that
            // topBlock checks below.
            level.generateChunk(2, -3);
            Map<String, Integer> blocks = census(level, 2, -3);
            String stone = BuiltInRegistries.BLOCK.getKey(body.stone()).getPath();
            // More than 16 × 16 × 20 = 5120 blocks of the body's stone, at least twenty full
            // layers' worth.
            assertTrue(blocks.getOrDefault(stone, 0) > 16 * 16 * 20, body + ": " + blocks);
            assertTrue(body.surfaces().contains(topBlock(level, 40, -40)), body + " top " + topBlock(level, 40, -40));
            List<String> ores = new ArrayList<>(blocks.keySet().stream().filter(id -> id.startsWith("ore_")).toList());
            assertTrue(ores.stream().anyMatch(id -> id.endsWith(body.ores())), body + " has its ores: " + ores);
            // After removing the body's own ores and the kinds allowed anywhere (ore_depth ones,
            // ore_alexandrite, ore_bedrock), anything left would belong to another body.
            ores.removeIf(id -> id.endsWith(body.ores()) || id.startsWith("ore_depth") || id.equals("ore_alexandrite") || id.equals("ore_bedrock"));
            assertEquals(List.of(), ores, body + " holds another body's ores");
        }
    }

    private ServerLevel generated(ResourceKey<Level> dimension, int chunkX, int chunkZ) {
        ServerLevel level = server.getLevel(dimension);
        level.generateChunk(chunkX, chunkZ);
        return level;
    }

    @Test
    void laytheGrowsCoralOnItsSeaFloor() {
        assertTrue(census(generated(SpaceDimensions.LAYTHE, 0, 4), 0, 4).containsKey("laythe_coral_block_brain"));
    }

    @Test
    void laytheIsIcySoItsBedrockHoldsPackedIce() {
        // The block entity at (9, 4, 8) in chunk (0, 0) is cast to a bedrock deposit. Its ore must
        // be packed ice with count 32; any other ore yields 0 and fails the assert.
        BlockEntityBedrockOre deposit = (BlockEntityBedrockOre) generated(SpaceDimensions.LAYTHE, 0, 0).getBlockEntity(new BlockPos(9, 4, 8));
        assertEquals(32, deposit.ore.is(Items.PACKED_ICE) ? deposit.ore.getCount() : 0);
        // an icy body of its own stone gets the packed ice in that stone too
        CelestialBody minmus = CelestialBody.getBodyOrNull("minmus");
        // hasIce is a field on the shared Minmus body. The finally block clears it so later Minmus
        // generation sees the usual value.
        minmus.hasIce = true;
        int ice = 0;
        try {
            // Chunks 40..47 along x at z 40 are each generated and probed in a 2×2 spot for y
            // 0..7. d / 2 gives the x offset and d % 2 the z offset, so d = 3 means (1, 1), and
            // for c = 0 the spot is x 648..649, z 648..649, the centre of chunk 40.
            for (int c = 0; c < 8; c++) for (int y = 0; y < 8; y++) for (int d = 0; d < 4; d++)
                if (generated(SpaceDimensions.MINMUS, 40 + c, 40).getBlockEntity(new BlockPos(648 + c * 16 + d / 2, y, 648 + d % 2)) instanceof BlockEntityBedrockOre ore && ore.ore.is(Items.PACKED_ICE)) ice++;
        } finally {
            minmus.hasIce = false;
        }
        assertTrue(ice > 0);
    }

    @Test
    void tektoGrowsRubberPlantsAndAnOilCrackTurnsItsGrassToSilt() {
        assertTrue(census(generated(SpaceDimensions.TEKTO, 10, 13), 10, 13).containsKey("rubber_plant_fern"));
        assertTrue(server.getLevel(SpaceDimensions.TEKTO).getBlockState(new BlockPos(178, 63, 214)).is(TerrainBlocksSpace.RUBBER_SILT.get()));
    }

    @Test
    void tektoVolcanoCoresRiseAboveTheirGroundAt69() {
        // Block (137, 72, 57) lies in chunk (8, 3). A chloric geyser at y 72 sits above ground
        // level 69.
        assertTrue(generated(SpaceDimensions.TEKTO, 8, 3).getBlockState(new BlockPos(137, 72, 57)).is(TerrainBlocksSpace.GEYSIR_CHLORIC.get()));
    }

    @Test
    void mohoVolcanoCoresLieWhereDecorationSetsThemExtinguishing() {
        // getValue throws if the block there has no MODE property, so a missing volcano fails the
        // test as well as a wrong mode.
        assertEquals(BlockVolcano.Mode.STATIC_EXTINGUISHING, generated(SpaceDimensions.MOHO, 97, -104).getBlockState(new BlockPos(1573, 100, -1651)).getValue(BlockVolcano.MODE));
    }

    @Test
    void dresBedrockDepositsKeepTheirOreTierAndNitricAcidWhenSaved() {
        BlockEntityBedrockOre found = (BlockEntityBedrockOre) generated(SpaceDimensions.DRES, 2, 0).getBlockEntity(new BlockPos(40, 4, 8));
        // Saves the generated deposit's custom data and loads it into a new block entity with the
        // same position and state. The checks that follow therefore test what saving keeps.
        BlockEntityBedrockOre deposit = new BlockEntityBedrockOre(found.getBlockPos(), found.getBlockState());
        deposit.loadCustomOnly(found.saveCustomOnly(found.getLevel().registryAccess()), found.getLevel().registryAccess());
        assertTrue(deposit.ore.is(ModItems.BEDROCK_ORE_BASE.asItem()) && deposit.tier > 0 && deposit.color == found.color);
        assertEquals(new FluidStackNTM(NTMFluids.NITRIC_ACID, 500L), deposit.fluid);
    }

    @Test
    void theSameSeedGivesTheSameChunkTwice() {
        for (ResourceKey<Level> dimension : List.of(SpaceDimensions.DUNA, SpaceDimensions.MOHO, SpaceDimensions.LAYTHE, SpaceDimensions.TEKTO)) {
            ServerLevel level = server.getLevel(dimension);
            level.generateChunk(5, 7);
            // A second ServerLevel for the same dimension, given the first level's generator,
            // generates chunk (5, 7) again. x 80..95 and z 112..127 are that chunk's blocks (5 ×
            // 16 and 7 × 16), and each state must match at every height.
            ServerLevel again = new ServerLevel(server, dimension, level.getChunkSource().getGenerator());
            again.generateChunk(5, 7);
            for (int x = 80; x < 96; x++) for (int z = 112; z < 128; z++) for (int y = level.getMinY(); y <= level.getMaxY(); y++) {
                BlockPos pos = new BlockPos(x, y, z);
                assertEquals(level.getBlockState(pos), again.getBlockState(pos), dimension.location() + " at " + pos);
            }
        }
    }

    @Test
    void strawberryPatchesGrowOnGrassNotStone() {
        ServerLevel level = server.overworld();
        PlacedFeature patch = RegistryDataLoader.load(Registries.PLACED_FEATURE,
                OverworldFeaturesSpace.STRAWBERRY.location(), PlacedFeature.CODEC).getOrThrow();
        for (Block ground : List.of(Blocks.GRASS_BLOCK, Blocks.STONE)) {
            // Each ground gets its own chunk, 500 for grass and 563 for stone, so the stone run
            // can't count flowers from the grass run. The origin is the chunk's centre at y 65,
            // and the 15×15 floor lies at y 64 under it.
            int chunk = ground == Blocks.STONE ? 563 : 500;
            BlockPos origin = new BlockPos(chunk * 16 + 8, 65, chunk * 16 + 8);
            for (int x = -7; x <= 7; x++) for (int z = -7; z <= 7; z++) level.setBlock(origin.offset(x, -1, z), ground.defaultBlockState(), 2);
            // Both runs use random seed 1, so only the ground differs between them.
            patch.place(level, RandomSource.create(1), origin);
            assertEquals(ground == Blocks.GRASS_BLOCK, census(level, chunk, chunk).containsKey("plant_flower_strawberry"), "" + ground);
        }
    }

    @Test
    void overworldZincVeinsReplaceStoneOnly() {
        ServerLevel level = server.overworld();
        BlockPos origin = new BlockPos(9608, 20, 9608);
        // Lays an 11 × 5 × 11 box of 605 stone blocks, from the origin down four layers. The
        // origin is the centre of chunk 600 (600 × 16 + 8 = 9608).
        for (int x = -5; x <= 5; x++) for (int y = -4; y <= 0; y++) for (int z = -5; z <= 5; z++) level.setBlock(origin.offset(x, y, z), Blocks.STONE.defaultBlockState(), 2);
        RegistryDataLoader.load(Registries.PLACED_FEATURE, OverworldFeaturesSpace.ORE_ZINC.location(), PlacedFeature.CODEC).getOrThrow().place(level, RandomSource.create(1), origin);
        Map<String, Integer> blocks = census(level, 600, 600);
        // Zinc ore plus stone in the chunk must still add up to the 605 laid down, so every ore
        // block took a stone block's place.
        assertTrue(blocks.get("ore_zinc_kerbin") > 0 && blocks.get("ore_zinc_kerbin") + blocks.get("stone") == 605);
        // the veins are the size WorldGeneratorCelestial gives zinc
        assertEquals(6, RegistryDataLoader.load(ResourceKey.createRegistryKey(ResourceLocation.parse("worldgen/configured_feature")), OverworldFeaturesSpace.ORE_ZINC.location(),
                Feature.ORE.configCodec.fieldOf("config").codec()).getOrThrow().size());
    }
}
