/* Stand-in for the game's per-level generator state: the random state, biome source and seed a generator was started with. */
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.levelgen.RandomState;

public record ChunkGeneratorStructureState(RandomState randomState, BiomeSource biomeSource, long levelSeed) {
}
