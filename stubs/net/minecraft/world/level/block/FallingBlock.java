/*
 * Stand-in for the game's falling block: placing it schedules a tick, and on that tick it drops
 * straight down through air to the first solid block (the stand-in has no falling entity).
 */
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public abstract class FallingBlock extends Block {
    public FallingBlock(Properties properties) {
        super(properties);
    }

    protected abstract MapCodec<? extends FallingBlock> codec();

    @Override
    protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
        if (level instanceof ServerLevel server) server.scheduleTick(pos, this, getDelayAfterPlace());
    }

    protected int getDelayAfterPlace() { return 2; }

    @Override
    protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        BlockPos landing = pos;
        while (landing.getY() > level.getMinY() && level.getBlockState(landing.below()).is(Blocks.AIR)) landing = landing.below();
        if (!landing.equals(pos)) {
            level.setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
            level.setBlock(landing, state, 3);
        }
    }

    public int getDustColor(BlockState state, BlockGetter level, BlockPos pos) { return -16777216; }

    /** Whether a falling block may drop into a space holding state: air, a liquid, or a replaceable block. */
    public static boolean isFree(BlockState state) {
        return state.isAir() || state.is(Blocks.WATER) || state.is(Blocks.LAVA) || state.getBlock().properties().replaceable;
    }
}
