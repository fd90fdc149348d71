/*
 * Scatters Dres ore veins through one chunk during decoration. It turns chunk indices into a block
 * corner and calls the shared ore helper once per ore. Each call replaces only the stone block
 * reported by the level's celestial provider. Cobalt, iron and coltan take their first amount from
 * SpaceData config values, and the other ores use literals.
 */
package com.ralvetix.dim.dres;

import com.ralvetix.blocks.ore.CelestialOre;
import com.ralvetix.data.SpaceData;
import com.ralvetix.dim.SolarSystem;
import com.ralvetix.dim.WorldProviderCelestial;
import com.ralvetix.dim.legacy.LegacyDecorWorld;
import com.ralvetix.dim.legacy.LegacyWorldGenerator;
import com.ralvetix.dim.legacy.feature.DungeonToolbox;

import java.util.Random;

import net.minecraft.world.level.block.Block;

public class WorldGeneratorDres implements LegacyWorldGenerator {

    @Override
    public void generate(Random rand, int chunkX, int chunkZ, LegacyDecorWorld world) {
        // Chunk indices times 16 give the chunk's minimum block corner; for example, chunk -2
        // starts at block -32.
        int x = chunkX * 16;
        int z = chunkZ * 16;

        // The stone is looked up from the provider instead of being hard-coded, so veins always
        // match that dimension's own rock.
        Block stone = WorldProviderCelestial.of(world.level().getLevel()).getStone().getBlock();
        DungeonToolbox.generateOre(world, rand, x, z, SpaceData.COBALT_SPAWN.get(), 4, 3, 22, CelestialOre.COBALT.state(SolarSystem.Body.DRES), stone);
        DungeonToolbox.generateOre(world, rand, x, z, SpaceData.DRES_IRON_SPAWN.get(), 9, 4, 27, CelestialOre.IRON.state(SolarSystem.Body.DRES), stone);
        DungeonToolbox.generateOre(world, rand, x, z, 12, 8, 1, 33, CelestialOre.NIOBIUM.state(SolarSystem.Body.DRES), stone);

        DungeonToolbox.generateOre(world, rand, x, z, SpaceData.COLTAN_RATE.get(), 4, 15, 40, CelestialOre.COLTAN.state(SolarSystem.Body.DRES), stone);

        // Lanthanium and shale pass a fixed 1 where cobalt and iron pass config values.
        DungeonToolbox.generateOre(world, rand, x, z, 1, 6, 4, 64, CelestialOre.LANTHANIUM.state(SolarSystem.Body.DRES), stone);
        DungeonToolbox.generateOre(world, rand, x, z, 1, 12, 8, 32, CelestialOre.SHALE.state(SolarSystem.Body.DRES), stone);
        
    }
}
