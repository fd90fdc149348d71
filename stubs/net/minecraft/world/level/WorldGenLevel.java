/* Stand-in for the game's level view that world generation writes features through. */
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;

public interface WorldGenLevel extends BlockGetter, LevelHeightAccessor {
    ServerLevel getLevel();

    long getSeed();

    RandomSource getRandom();

    boolean setBlock(BlockPos pos, BlockState state, int flags);

    int getHeight(Heightmap.Types type, int x, int z);

    /** Whether the chunk has its terrain, so blocks may be read and written in it. */
    boolean hasChunk(int chunkX, int chunkZ);

    void scheduleTick(BlockPos pos, Block block, int delay);
}
