/*
 * An ore vein: about size blocks of the ore laid along a short random line through the given
 * point, as a string of small blobs that are fattest in the middle. Only the target block is
 * replaced, and only where the world has the position.
 */
package com.ralvetix.dim.legacy.feature;

import com.ralvetix.dim.legacy.LegacyDecorWorld;

import java.util.Random;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class WorldGenMinable implements LegacyFeature {

    private final BlockState ore;
    private final int size;
    private final Block target;

    public WorldGenMinable(BlockState ore, int size, Block target) {
        this.ore = ore;
        this.size = size;
        this.target = target;
    }

    @Override
    public boolean generate(LegacyDecorWorld world, Random rand, int x, int y, int z) {
        double angle = rand.nextDouble() * Math.PI;
        double half = size / 8.0D;
        double x0 = x + 0.5D + Math.cos(angle) * half;
        double x1 = x + 0.5D - Math.cos(angle) * half;
        double z0 = z + 0.5D + Math.sin(angle) * half;
        double z1 = z + 0.5D - Math.sin(angle) * half;
        double y0 = y + rand.nextInt(3) - 0.5D;
        double y1 = y + rand.nextInt(3) - 0.5D;
        boolean placed = false;
        for (int i = 0; i <= size; i++) {
            double t = (double) i / size;
            double cx = x0 + (x1 - x0) * t;
            double cy = y0 + (y1 - y0) * t;
            double cz = z0 + (z1 - z0) * t;
            double r = (Math.sin(Math.PI * t) + 1.0D) * (rand.nextDouble() * size / 16.0D + 0.5D) / 2.0D;
            for (int bx = (int) Math.floor(cx - r); bx <= (int) Math.floor(cx + r); bx++) {
                for (int by = (int) Math.floor(cy - r); by <= (int) Math.floor(cy + r); by++) {
                    for (int bz = (int) Math.floor(cz - r); bz <= (int) Math.floor(cz + r); bz++) {
                        double dx = (bx + 0.5D - cx) / r;
                        double dy = (by + 0.5D - cy) / r;
                        double dz = (bz + 0.5D - cz) / r;
                        if (dx * dx + dy * dy + dz * dz < 1.0D && world.blockExists(bx, by, bz) && world.is(bx, by, bz, target)) {
                            world.setBlock(bx, by, bz, ore, 2);
                            placed = true;
                        }
                    }
                }
            }
        }
        return placed;
    }
}
