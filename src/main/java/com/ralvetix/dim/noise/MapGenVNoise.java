/*
 * Cracked plates on a fluid sea: the ground is cut into Voronoi cells of about cellSize blocks, one
 * jittered point each from the world seed. In columns of the chosen biome, everything within
 * crackSize blocks of a cell edge stays fluid, and the rest is a plate of rock plateThickness deep
 * whose top, at plateStartY, is the surface block. Plates fill only air and the fluid.
 */
package com.ralvetix.dim.noise;

import com.ralvetix.dim.BiomeGenBaseCelestial;
import com.ralvetix.dim.legacy.LegacyWorld;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class MapGenVNoise {

    public Block surfBlock = Blocks.STONE;
    public Block rockBlock = Blocks.STONE;
    public Block fluidBlock = Blocks.LAVA;
    public double crackSize = 0.5D;
    public int cellSize = 16;
    public int plateStartY = 62;
    public int plateThickness = 8;
    public BiomeGenBaseCelestial applyToBiome;

    public void generate(LegacyWorld world, int chunkX, int chunkZ, BlockState[] blocks) {
        int height = blocks.length / 256;
        long seed = world.getSeed();
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                int bx = chunkX * 16 + x;
                int bz = chunkZ * 16 + z;
                if (applyToBiome != null && world.getBiomeGenForCoords(bx, bz) != applyToBiome) {
                    continue;
                }
                if (edgeDistance(seed, bx + 0.5D, bz + 0.5D) < crackSize) {
                    continue;
                }
                int column = (z * 16 + x) * height;
                for (int y = Math.max(plateStartY - plateThickness + 1, 1); y <= plateStartY && y < height; y++) {
                    BlockState state = blocks[column + y];
                    if (state == null || state.isAir() || state.is(fluidBlock)) {
                        blocks[column + y] = (y == plateStartY ? surfBlock : rockBlock).defaultBlockState();
                    }
                }
            }
        }
    }

    /** How far the point is from the edge between its nearest cell point and the next nearest. */
    private double edgeDistance(long seed, double x, double z) {
        int cx = Math.floorDiv((int) Math.floor(x), cellSize);
        int cz = Math.floorDiv((int) Math.floor(z), cellSize);
        double first = Double.MAX_VALUE;
        double second = Double.MAX_VALUE;
        for (int i = cx - 1; i <= cx + 1; i++) {
            for (int j = cz - 1; j <= cz + 1; j++) {
                long h = hash(seed, i, j);
                double px = (i + 0.15D + 0.7D * ((h & 0xFFFF) / 65536.0D)) * cellSize;
                double pz = (j + 0.15D + 0.7D * (((h >>> 16) & 0xFFFF) / 65536.0D)) * cellSize;
                double d = Math.sqrt((x - px) * (x - px) + (z - pz) * (z - pz));
                if (d < first) {
                    second = first;
                    first = d;
                } else if (d < second) {
                    second = d;
                }
            }
        }
        return (second - first) / 2.0D;
    }

    private static long hash(long seed, int i, int j) {
        long h = seed * 0x9E3779B97F4A7C15L + i * 0xBF58476D1CE4E5B9L + j * 0x94D049BB133111EBL;
        h ^= h >>> 31;
        h *= 0xD6E8FEB86659FD93L;
        return h ^ (h >>> 32);
    }
}
