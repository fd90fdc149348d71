/*
 * A field of flat caves lined with one ore, set around a height in a body's stone. A smooth noise
 * of the world seed (and of the ore's legacy name and meta, so each kind lies elsewhere) marks
 * where caves are; the further it rises past the threshold, the taller the cave, up to maxRange.
 * A cave's roof and floor become the ore (the floor the override block when one is set), its lower
 * third fills with the fluid when one is set, and stalactites and stalagmites may hang and stand in
 * it. Unless water is ignored, a cave that would touch water or lava is left out.
 */
package com.ralvetix.dim.laythe;

import com.ralvetix.dim.legacy.LegacyDecorWorld;
import com.ralvetix.dim.legacy.NoiseGeneratorPerlin;

import java.util.List;
import java.util.Random;
import java.util.function.Supplier;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class OreCave {

    private final Supplier<BlockState> ore;
    private final long salt;
    private double threshold = 1.0D;
    private int rangeMult = 20;
    private int yLevel = 30;
    private int maxRange = 20;
    private Supplier<BlockState> stalactite;
    private Supplier<BlockState> stalagmite;
    private Supplier<BlockState> fluid;
    private Supplier<? extends Block> blockOverride;
    private boolean ignoreWater;

    private long noiseSeed;
    private NoiseGeneratorPerlin noise;

    public OreCave(Supplier<BlockState> ore, String legacyName, int meta) {
        this.ore = ore;
        this.salt = legacyName.hashCode() * 31L + meta;
    }

    /** Laythe's own cave fields. Least behaviour: nothing says which ores they hold, so it has none yet. */
    public static List<OreCave> laythe() {
        return List.of();
    }

    public OreCave setThreshold(double threshold) {
        this.threshold = threshold;
        return this;
    }

    /** How many blocks of cave height each unit of noise past the threshold gives. */
    public OreCave setRangeMult(int rangeMult) {
        this.rangeMult = rangeMult;
        return this;
    }

    /** The height the caves are centred on. */
    public OreCave setYLevel(int yLevel) {
        this.yLevel = yLevel;
        return this;
    }

    public OreCave setMaxRange(int maxRange) {
        this.maxRange = maxRange;
        return this;
    }

    public OreCave setStalagmites(Supplier<BlockState> stalactite, Supplier<BlockState> stalagmite) {
        this.stalactite = stalactite;
        this.stalagmite = stalagmite;
        return this;
    }

    public OreCave withFluid(Supplier<BlockState> fluid) {
        this.fluid = fluid;
        return this;
    }

    public OreCave setBlockOverride(Supplier<? extends Block> blockOverride) {
        this.blockOverride = blockOverride;
        return this;
    }

    public OreCave setIgnoreWater(boolean ignoreWater) {
        this.ignoreWater = ignoreWater;
        return this;
    }

    /** Lays the caves of the chunk whose lowest corner is block x, z, 8 blocks on like other decoration, into the stone. */
    public void generate(LegacyDecorWorld world, Random rand, int x, int z, Block stone) {
        NoiseGeneratorPerlin field = noise(world.getSeed());
        BlockState oreState = ore.get();
        BlockState floorState = blockOverride == null ? oreState : blockOverride.get().defaultBlockState();
        for (int i = 0; i < 16; i++) {
            for (int k = 0; k < 16; k++) {
                int bx = x + i + 8;
                int bz = z + k + 8;
                double value = field.getValue(bx * 0.02D, bz * 0.02D) * 4.0D;
                if (value <= threshold) {
                    continue;
                }
                int span = (int) Math.min(maxRange, (value - threshold) * rangeMult);
                if (span < 3) {
                    continue;
                }
                int bottom = yLevel - span / 2;
                int top = bottom + span;
                if (!ignoreWater && touchesWater(world, bx, bottom - 1, top + 1, bz)) {
                    continue;
                }
                for (int y = bottom; y <= top; y++) {
                    if (!world.blockExists(bx, y, bz) || !world.is(bx, y, bz, stone)) {
                        continue;
                    }
                    BlockState state;
                    if (y == bottom) {
                        state = floorState;
                    } else if (y == top) {
                        state = oreState;
                    } else if (fluid != null && y < bottom + span / 3) {
                        state = fluid.get();
                    } else {
                        state = Blocks.AIR.defaultBlockState();
                    }
                    world.setBlock(bx, y, bz, state, 2);
                }
                if (stalactite != null && rand.nextInt(8) == 0 && world.isAirBlock(bx, top - 1, bz) && !world.isAirBlock(bx, top, bz)) {
                    world.setBlock(bx, top - 1, bz, stalactite.get(), 2);
                }
                if (stalagmite != null && rand.nextInt(8) == 0 && world.isAirBlock(bx, bottom + 1, bz) && !world.isAirBlock(bx, bottom, bz)) {
                    world.setBlock(bx, bottom + 1, bz, stalagmite.get(), 2);
                }
            }
        }
    }

    private static boolean touchesWater(LegacyDecorWorld world, int x, int from, int to, int z) {
        for (int y = from; y <= to; y++) {
            if (world.blockExists(x, y, z) && (world.is(x, y, z, Blocks.WATER) || world.is(x, y, z, Blocks.LAVA))) {
                return true;
            }
        }
        return false;
    }

    private synchronized NoiseGeneratorPerlin noise(long seed) {
        if (noise == null || noiseSeed != seed) {
            noise = new NoiseGeneratorPerlin(new Random(seed ^ salt), 2);
            noiseSeed = seed;
        }
        return noise;
    }
}
