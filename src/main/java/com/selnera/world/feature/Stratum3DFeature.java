/*
 * Lays a rock stratum through the ground: at each position the three noise fields of the config
 * (one per id, made from the world seed and that id) are sampled with the horizontal and vertical
 * scales and summed onto a scale centred on 128 (each unit of noise worth 128); where that reaches
 * the threshold, a block the target accepts becomes the stratum's block. Larger vertical scales
 * give thinner, sheet-like layers.
 */
package com.selnera.world.feature;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.synth.ImprovedNoise;

public final class Stratum3DFeature {

    private record Key(long seed, ResourceLocation id) {}

    private static final Map<Key, ImprovedNoise> NOISES = new ConcurrentHashMap<>();

    private Stratum3DFeature() {
    }

    /** Lays the stratum in the 16 x 16 columns from block x, z, wherever the level has its chunk. */
    public static void place(WorldGenLevel level, RandomSource random, Stratum3DConfig config, int x, int z) {
        long seed = level.getSeed();
        ImprovedNoise nx = noise(seed, config.noiseX());
        ImprovedNoise ny = noise(seed, config.noiseY());
        ImprovedNoise nz = noise(seed, config.noiseZ());
        for (int i = 0; i < 16; i++) {
            for (int k = 0; k < 16; k++) {
                int bx = x + i;
                int bz = z + k;
                if (!level.hasChunk(bx >> 4, bz >> 4)) {
                    continue;
                }
                int top = level.getHeight(Heightmap.Types.WORLD_SURFACE_WG, bx, bz);
                for (int y = level.getMinY(); y < top; y++) {
                    BlockPos pos = new BlockPos(bx, y, bz);
                    BlockState state = level.getBlockState(pos);
                    if (!config.target().test(state, random)) {
                        continue;
                    }
                    double sx = bx * config.scaleH();
                    double sy = y * config.scaleV();
                    double sz = bz * config.scaleH();
                    double value = 128.0D + 128.0D * (nx.noise(sx, sy, sz) + ny.noise(sx, sy, sz) + nz.noise(sx, sy, sz));
                    if (value >= config.threshold()) {
                        level.setBlock(pos, config.state(), 2);
                    }
                }
            }
        }
    }

    private static ImprovedNoise noise(long seed, ResourceLocation id) {
        return NOISES.computeIfAbsent(new Key(seed, id), key -> new ImprovedNoise(RandomSource.create(seed ^ id.hashCode() * 0x9E3779B97F4A7C15L)));
    }
}
