/* Stand-in for the game's block colour: the tint of a state for one tint index. */
package net.minecraft.client.color.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;

@FunctionalInterface
public interface BlockColor {
    int getColor(BlockState state, BlockGetter level, BlockPos pos, int tintIndex);
}
