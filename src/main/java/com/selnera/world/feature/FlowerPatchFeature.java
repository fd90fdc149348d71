/*
 * A feature that scatters a patch of one flower block, given lazily, with a number of tries.
 * Least behaviour: only registered so far; placing it belongs to the overworld decoration.
 */
package com.selnera.world.feature;

import java.util.function.Supplier;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public class FlowerPatchFeature extends Feature<NoneFeatureConfiguration> {

    private final Supplier<? extends Block> flower;
    private final int tries;

    public FlowerPatchFeature(Supplier<? extends Block> flower, int tries) {
        this.flower = flower;
        this.tries = tries;
    }
}
