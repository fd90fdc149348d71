/*
 * Bedrock ore deposits: the tier a deposit gets from its region's ore level, the fluid a bore
 * needs at a tier, and the deposit itself, a round mass of deep rock sitting on the bedrock.
 */
package com.selnera.world.feature;

import com.selnera.blockentity.BlockEntityBedrockOre;
import com.selnera.blocks.ModBlocks;
import com.selnera.inventory.fluid.FluidStackNTM;

import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

import org.jspecify.annotations.Nullable;

public final class BedrockOreFeature {

    private BedrockOreFeature() {
    }

    /** The tier, 1 to 3, of a deposit in a region of the given ore level (0 to 1): richer regions give higher tiers. */
    public static int getTier(double oreLevel) {
        return oreLevel < 0.4D ? 1 : oreLevel < 0.7D ? 2 : 3;
    }

    /** The fluid a bore needs at the tier. Least behaviour: nothing names one, so none is needed. */
    public static @Nullable FluidStackNTM getBoreFluid(int tier) {
        return null;
    }

    /**
     * Lays the deposit at column x, z: a ball of the depth stone, two blocks across plus one per
     * tier, resting on the column's bedrock, in the blocks that replaceable accepts. Its centre, if
     * filled, becomes the bedrock ore block holding the ore, fluid, colour and tier.
     */
    public static void generate(WorldGenLevel level, int x, int z, ItemStack ore, @Nullable FluidStackNTM fluid, int color,
            int tier, BlockState depthStone, Predicate<BlockState> replaceable, RandomSource random) {
        int floor = level.getMinY();
        int top = level.getMinY() + level.getHeight();
        while (floor < top && !level.getBlockState(new BlockPos(x, floor, z)).is(Blocks.BEDROCK)) {
            floor++;
        }
        while (floor + 1 < top && level.getBlockState(new BlockPos(x, floor + 1, z)).is(Blocks.BEDROCK)) {
            floor++;
        }
        if (floor >= top) {
            return;
        }
        int radius = 1 + tier;
        int cy = floor + radius;
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dy = -radius; dy <= radius; dy++) {
                for (int dz = -radius; dz <= radius; dz++) {
                    if (dx * dx + dy * dy + dz * dz > radius * radius + random.nextInt(2)) {
                        continue;
                    }
                    BlockPos pos = new BlockPos(x + dx, cy + dy, z + dz);
                    if (level.hasChunk(pos.getX() >> 4, pos.getZ() >> 4) && replaceable.test(level.getBlockState(pos))) {
                        level.setBlock(pos, depthStone, 2);
                    }
                }
            }
        }
        BlockPos heart = new BlockPos(x, cy, z);
        if (level.getBlockState(heart).equals(depthStone) && level.setBlock(heart, ModBlocks.ORE_BEDROCK.get().defaultBlockState(), 2)
                && level.getBlockEntity(heart) instanceof BlockEntityBedrockOre deposit) {
            deposit.ore = ore;
            deposit.fluid = fluid;
            deposit.color = color;
            deposit.tier = tier;
        }
    }
}
