/*
 * The settings of one rock stratum: the ids of its three noise fields, the block it lays, which
 * blocks it may replace, the horizontal and vertical noise scales, and the threshold the summed
 * fields must reach (on Stratum3DFeature's scale, centred on 128).
 */
package com.selnera.world.feature;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.templatesystem.RuleTest;

public record Stratum3DConfig(ResourceLocation noiseX, ResourceLocation noiseY, ResourceLocation noiseZ, BlockState state,
        RuleTest target, double scaleH, double scaleV, double threshold) {
}
