/*
 * Decorates a generated Moho chunk. It seeds ores into the host stone, scatters basalt blobs and
 * then basalt-hosted ores, places up to two geysers, and finally settles lava and volcano cores.
 * The geyser and lava passes shift positions by 8 on x and z, so they cover half of this chunk and
 * the neighbouring chunks next to it.
 */
package com.ralvetix.dim.moho;

import com.selnera.blocks.ModBlocks;
import com.selnera.blocks.bomb.BlockVolcano;
import com.selnera.lib.Library;
import com.ralvetix.blocks.ModBlocksSpace;
import com.ralvetix.blocks.ore.CelestialOre;
import com.ralvetix.data.SpaceData;
import com.ralvetix.dim.SolarSystem;
import com.ralvetix.dim.WorldProviderCelestial;
import com.ralvetix.dim.legacy.LegacyDecorWorld;
import com.ralvetix.dim.legacy.LegacyWorldGenerator;
import com.ralvetix.dim.legacy.feature.DungeonToolbox;

import java.util.Random;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class WorldGeneratorMoho implements LegacyWorldGenerator {

    @Override
    public void generate(Random rand, int chunkX, int chunkZ, LegacyDecorWorld world) {

        int x0 = chunkX * 16;
        int z0 = chunkZ * 16;
        // The host block for the first ores comes from the dimension's provider rather than a
        // fixed block.
        Block stone = WorldProviderCelestial.of(world.level().getLevel()).getStone().getBlock();

        DungeonToolbox.generateOre(world, rand, x0, z0, SpaceData.MINERAL_SPAWN.get(), 10, 12, 32, CelestialOre.MINERAL.state(SolarSystem.Body.MOHO), stone);
        DungeonToolbox.generateOre(world, rand, x0, z0, 14, 12, 5, 30, CelestialOre.GLOWSTONE.state(SolarSystem.Body.MOHO), stone);
        DungeonToolbox.generateOre(world, rand, x0, z0, SpaceData.NETHER_PHOSPHORUS_SPAWN.get(), 6, 8, 64, CelestialOre.FIRE.state(SolarSystem.Body.MOHO), stone);
        DungeonToolbox.generateOre(world, rand, x0, z0, 8, 4, 0, 24, CelestialOre.AUSTRALIUM.state(SolarSystem.Body.MOHO), stone);
        DungeonToolbox.generateOre(world, rand, x0, z0, 1, 12, 8, 32, CelestialOre.SHALE.state(SolarSystem.Body.MOHO), stone);

        Block basalt = ntm("basalt");
        // Basalt blobs go in before the basalt ores, because those ores only replace basalt.
        DungeonToolbox.generateOre(world, rand, x0, z0, 10, 32, 0, 128, basalt.defaultBlockState(), stone);
        DungeonToolbox.generateOre(world, rand, x0, z0, 16, 6, 16, 64, ntm("ore_basalt_sulfur").defaultBlockState(), basalt);
        DungeonToolbox.generateOre(world, rand, x0, z0, 12, 8, 8, 32, ntm("ore_basalt_fluorite").defaultBlockState(), basalt);
        DungeonToolbox.generateOre(world, rand, x0, z0, 8, 9, 8, 48, ModBlocks.ORE_BASALT_ASBESTOS.get().defaultBlockState(), basalt);
        DungeonToolbox.generateOre(world, rand, x0, z0, 2, 4, 0, 24, ModBlocks.ORE_BASALT_GEM.get().defaultBlockState(), basalt);
        DungeonToolbox.generateOre(world, rand, x0, z0, 8, 10, 16, 64, ntm("ore_basalt_molysite").defaultBlockState(), basalt);

        Block mohoStone = ModBlocksSpace.MOHO_STONE.get();
        Block mohoRegolith = ModBlocksSpace.MOHO_REGOLITH.get();

        BlockState geysir = ntm("geysir_nether").defaultBlockState();
        BlockState netherrack = Blocks.NETHERRACK.defaultBlockState();

        for(int i = 0; i < 2; i++) {
            // Each of the two attempts picks a column in the offset area and a height from 16 to
            // 111.
            int x = x0 + rand.nextInt(16) + 8;
            int z = z0 + rand.nextInt(16) + 8;
            int y = 16 + rand.nextInt(96);
            // Scans the six levels from y-5 up to y for Moho stone or regolith with air above. The
            // loop keeps going after a placement, but the level just above a geyser is air and
            // fails the check, so a second geyser needs solid ground higher in the range.
            for(int vert = y - 5; vert <= y; vert++) {
                if(!world.isAirBlock(x, vert + 1, z)) continue;
                if(!(world.is(x, vert, z, mohoStone) || world.is(x, vert, z, mohoRegolith))) continue;
                world.setBlock(x, vert, z, geysir, 3);
                // A netherrack cross surrounds the geyser at its own level and one level below.
                world.setBlock(x + 1, vert, z, netherrack, 3);
                world.setBlock(x - 1, vert, z, netherrack, 3);
                world.setBlock(x, vert, z + 1, netherrack, 3);
                world.setBlock(x, vert, z - 1, netherrack, 3);
                world.setBlock(x + 1, vert - 1, z, netherrack, 3);
                world.setBlock(x - 1, vert - 1, z, netherrack, 3);
                world.setBlock(x, vert - 1, z + 1, netherrack, 3);
                world.setBlock(x, vert - 1, z - 1, netherrack, 3);
            }
        }

        Block core = ModBlocks.VOLCANO_CORE.get();
        // Volcano cores found in the scan below are switched to this static extinguishing mode.
        BlockState extinguishing = core.defaultBlockState().setValue(BlockVolcano.MODE, BlockVolcano.Mode.STATIC_EXTINGUISHING);

        for(int i = 0; i < 16; i++) {
            for(int k = 0; k < 16; k++) {
                for(int y = 32; y < 128; y++) {
                    int x = x0 + i + 8;
                    int z = z0 + k + 8;
                    // Lava with air directly beneath starts a lava flow in that air block.
                    if(world.is(x, y, z, Blocks.LAVA) && world.isAirBlock(x, y - 1, z))
                        world.flowLiquid(x, y - 1, z, Blocks.LAVA.defaultBlockState());
                    else if(world.is(x, y, z, core))
                        world.setBlock(x, y, z, extinguishing, 0);
                }
            }
        }
    }

    /**
     * Looks up a block by id. orElseThrow throws NoSuchElementException when the id is not
     * registered, which aborts decoration.
     */
    private static Block ntm(String path) {
        return BuiltInRegistries.BLOCK.getOptional(Library.id(path)).orElseThrow();
    }
}
