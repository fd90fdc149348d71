/*
 * Stand-in for the game's server chunk source: the chunk generator the level was made with (null
 * when none was given) and the random state made from the world seed; the generator is started
 * with that seed when the chunk source is made.
 */
package net.minecraft.server.level;

import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.RandomState;

public class ServerChunkCache {
    private final ChunkGenerator generator;
    private final RandomState randomState;

    public ServerChunkCache(ChunkGenerator generator) {
        this(generator, 0L);
    }

    public ServerChunkCache(ChunkGenerator generator, long seed) {
        this.generator = generator;
        this.randomState = RandomState.create(seed);
        if (generator != null) generator.createState(randomState, seed);
    }

    public ChunkGenerator getGenerator() { return generator; }

    /** The level served, set by the level; it knows which of its chunks are there. */
    ServerLevel level;

    /** The chunk if it is loaded (the level holds it), else null; never loads it. */
    public net.minecraft.world.level.chunk.LevelChunk getChunkNow(int chunkX, int chunkZ) {
        return level != null && level.hasChunk(chunkX, chunkZ)
                ? new net.minecraft.world.level.chunk.LevelChunk(level, new net.minecraft.world.level.ChunkPos(chunkX, chunkZ)) : null;
    }

    public RandomState randomState() { return randomState; }
}
