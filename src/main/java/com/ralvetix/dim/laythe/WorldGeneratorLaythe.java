/*
 * Scatters asbestos, beryllium and rare-earth ore variants for Laythe through stone in each
 * decorated chunk, with spawn settings read from SpaceData on every call, then coral on the sea floor.
 */
package com.ralvetix.dim.laythe;

import com.ralvetix.blocks.ore.CelestialOre;
import com.ralvetix.data.SpaceData;
import com.ralvetix.dim.SolarSystem;
import com.ralvetix.dim.WorldGenWaterCoral;
import com.ralvetix.dim.legacy.LegacyDecorWorld;
import com.ralvetix.dim.legacy.LegacyWorldGenerator;
import com.ralvetix.dim.legacy.feature.DungeonToolbox;

import java.util.Random;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class WorldGeneratorLaythe implements LegacyWorldGenerator {

    @Override
    public void generate(Random rand, int chunkX, int chunkZ, LegacyDecorWorld world) {
        // Chunk coordinates become the block coordinates of the chunk's corner, so chunk 3 gives
        // block 48.
        int x = chunkX * 16;
        int z = chunkZ * 16;

        Block stone = Blocks.STONE;
        // All three calls draw from the same Random in sequence, so reordering or inserting a call
        // changes every later vein for a given seed.
        DungeonToolbox.generateOre(world, rand, x, z, SpaceData.ASBESTOS_SPAWN.get(),     4, 16, 16, CelestialOre.ASBESTOS.state(SolarSystem.Body.LAYTHE),     stone);
        DungeonToolbox.generateOre(world, rand, x, z, SpaceData.BERYLLIUM_SPAWN.get(),    4, 5, 30, CelestialOre.BERYLLIUM.state(SolarSystem.Body.LAYTHE),     stone);
        DungeonToolbox.generateOre(world, rand, x, z, SpaceData.RARE_SPAWN.get(),         5, 5, 20, CelestialOre.RARE.state(SolarSystem.Body.LAYTHE),     stone);

        int cx = x + rand.nextInt(16) + 8;
        int cz = z + rand.nextInt(16) + 8;
        int floor = world.getSeaLevel();
        while (floor > 0 && world.is(cx, floor - 1, cz, Blocks.WATER)) floor--;
        new WorldGenWaterCoral(world.getSeaLevel()).generate(world, rand, cx, floor, cz);
    }
}
