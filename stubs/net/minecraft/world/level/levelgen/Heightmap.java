/* Stand-in for the game's heightmaps: the kinds of block each one counts as the top of a column. */
package net.minecraft.world.level.levelgen;

import java.util.function.Predicate;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public final class Heightmap {
    private Heightmap() {}

    public enum Types {
        WORLD_SURFACE_WG(state -> !state.isAir()),
        WORLD_SURFACE(state -> !state.isAir()),
        MOTION_BLOCKING(state -> state.blocksMotion() || isLiquid(state));

        private final Predicate<BlockState> isOpaque;

        Types(Predicate<BlockState> isOpaque) {
            this.isOpaque = isOpaque;
        }

        /** Whether the heightmap counts the state as the top of its column. */
        public Predicate<BlockState> isOpaque() { return isOpaque; }

        private static boolean isLiquid(BlockState state) {
            return state.is(Blocks.WATER) || state.is(Blocks.LAVA);
        }
    }
}
