/*
 * Scatters ore veins through each Minmus chunk after the terrain exists. Every vein uses the stone
 * reported by the world's celestial provider as its host block, so ores only appear inside that
 * stone.
 */
package com.ralvetix.dim.minmus;

import com.selnera.blocks.ModBlocks;
import com.ralvetix.blocks.ore.CelestialOre;
import com.ralvetix.data.SpaceData;
import com.ralvetix.dim.SolarSystem;
import com.ralvetix.dim.WorldProviderCelestial;
import com.ralvetix.dim.legacy.LegacyDecorWorld;
import com.ralvetix.dim.legacy.LegacyWorldGenerator;
import com.ralvetix.dim.legacy.feature.DungeonToolbox;

import java.util.Random;

import net.minecraft.world.level.block.Block;

public class WorldGeneratorMinmus implements LegacyWorldGenerator {

	@Override
	public void generate(Random rand, int chunkX, int chunkZ, LegacyDecorWorld world) {

		// The chunk's block origin: chunk 3 starts at block 48.
		int x = chunkX * 16;
		int z = chunkZ * 16;

		Block stone = WorldProviderCelestial.of(world.level().getLevel()).getStone().getBlock();

		// The spawn amounts come from SpaceData settings, so configuration changes how many veins
		// appear.
		DungeonToolbox.generateOre(world, rand, x, z, SpaceData.NICKEL_SPAWN.get(), 8, 1, 43, CelestialOre.NICKEL.state(SolarSystem.Body.MINMUS), stone);
		DungeonToolbox.generateOre(world, rand, x, z, SpaceData.TITANIUM_SPAWN.get(), 12, 4, 27, CelestialOre.TITANIUM.state(SolarSystem.Body.MINMUS), stone);
		// Malachite uses a fixed amount of 1 rather than a configured one.
		DungeonToolbox.generateOre(world, rand, x, z, 1, 16, 6, 40, ModBlocks.STONE_RESOURCE_MALACHITE.get().defaultBlockState(), stone);
		// Copper takes three times its configured amount, so a setting of 2 gives 6.
		DungeonToolbox.generateOre(world, rand, x, z, SpaceData.COPPER_SPAWN.get() * 3, 12, 8, 56, CelestialOre.COPPER.state(SolarSystem.Body.MINMUS), stone);
	}
}
