/*
 * Scatters Ike's own ore veins (mineral, asbestos, lithium, coltan) through one chunk during
 * decoration, each replacing only the stone the level's celestial provider reports. Nothing gives
 * the counts and heights; they are of the sizes the Dres and Moho generators use.
 */
package com.ralvetix.dim.ike;

import com.ralvetix.blocks.ore.CelestialOre;
import com.ralvetix.dim.SolarSystem;
import com.ralvetix.dim.WorldProviderCelestial;
import com.ralvetix.dim.legacy.LegacyDecorWorld;
import com.ralvetix.dim.legacy.LegacyWorldGenerator;
import com.ralvetix.dim.legacy.feature.DungeonToolbox;

import java.util.Random;

import net.minecraft.world.level.block.Block;

public class WorldGeneratorIke implements LegacyWorldGenerator {

    @Override
    public void generate(Random rand, int chunkX, int chunkZ, LegacyDecorWorld world) {
        int x = chunkX * 16;
        int z = chunkZ * 16;

        Block stone = WorldProviderCelestial.of(world.level().getLevel()).getStone().getBlock();
        DungeonToolbox.generateOre(world, rand, x, z, 8, 10, 12, 32, CelestialOre.MINERAL.state(SolarSystem.Body.IKE), stone);
        DungeonToolbox.generateOre(world, rand, x, z, 4, 8, 16, 16, CelestialOre.ASBESTOS.state(SolarSystem.Body.IKE), stone);
        DungeonToolbox.generateOre(world, rand, x, z, 6, 4, 4, 24, CelestialOre.LITHIUM.state(SolarSystem.Body.IKE), stone);
        DungeonToolbox.generateOre(world, rand, x, z, 2, 4, 15, 40, CelestialOre.COLTAN.state(SolarSystem.Body.IKE), stone);
    }
}
