/*
 * A feature that scatters a patch of one flower block, given lazily, with a number of tries.
 * Each try puts the flower on grass near the origin where there is room.
 */
package com.selnera.world.feature;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public class FlowerPatchFeature extends Feature<NoneFeatureConfiguration> {

    private final Supplier<? extends Block> flower;
    private final int tries;

    public FlowerPatchFeature(Supplier<? extends Block> flower, int tries) {
        this.flower = flower;
        this.tries = tries;
    }

    @Override
    public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        RandomSource random = context.random();
        boolean placed = false;
        for (int i = 0; i < tries; i++) {
            BlockPos pos = context.origin().offset(random.nextInt(15) - 7, random.nextInt(7) - 3, random.nextInt(15) - 7);
            if (context.level().getBlockState(pos).isAir() && context.level().getBlockState(pos.below()).is(Blocks.GRASS_BLOCK)) {
                placed |= context.level().setBlock(pos, flower.get().defaultBlockState(), 2);
            }
        }
        return placed;
    }
}
