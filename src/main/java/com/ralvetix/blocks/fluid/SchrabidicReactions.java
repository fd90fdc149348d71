/*
 * What schrabidic acid does to the block beside it when it flows or dissipates. Least behaviour:
 * water it touches boils away; nothing else in the tree names a reaction.
 */
package com.ralvetix.blocks.fluid;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Blocks;

public final class SchrabidicReactions {

    private SchrabidicReactions() {}

    public static void react(ServerLevel level, BlockPos pos, RandomSource random) {
        if (level.getBlockState(pos).is(Blocks.WATER)) level.setBlockAndUpdate(pos, Blocks.AIR.defaultBlockState());
    }
}
