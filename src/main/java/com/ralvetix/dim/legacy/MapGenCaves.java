/*
 * Carves winding tunnels into a chunk's block buffer. Every chunk within eight of the one being
 * built may, one time in caveRarity, start a cave system there: a few tunnels that wander away from
 * one point, widest in their middle, sometimes forking, now and then opening into a wide cavern.
 * Tunnels are worked out again for each chunk from the seed and their home chunk, so they run on
 * across chunk edges. digBlock decides what becomes of each cell a tunnel passes through.
 */
package com.ralvetix.dim.legacy;

import com.ralvetix.dim.BiomeGenBaseCelestial;

import java.util.Random;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

import org.jspecify.annotations.Nullable;

public class MapGenCaves extends MapGenBase {

    /** One chunk in this many starts a cave system. */
    protected int caveRarity = 6;
    /** Below this y carved cells are filled with lava instead of air. */
    protected int lavaLevel = 10;

    /** Added to the radius of the tunnels that fork off halfway. */
    protected float branchWidth = 1.0F;
    /** Whether a tunnel step that would open into the sea block is left uncarved. */
    protected boolean waterStopsTunnels = true;
    /** How strongly the climb and fall of a tunnel is damped: higher keeps tunnels flatter. */
    protected float pitchDivisor = 4.0F;
    /** Scales the radius of every tunnel. */
    protected float widthScale = 1.0F;
    /** Scales the radius of the wide caverns. */
    protected float wideScale = 1.0F;
    /** The height of a tunnel's cross-section over its width. */
    protected double tunnelHeightFactor = 1.0D;

    @Override
    protected void recursiveGenerate(Random rand, int sourceX, int sourceZ, int chunkX, int chunkZ, BlockState[] blocks) {
        if (rand.nextInt(caveRarity) == 0) {
            startSystem(rand, sourceX, sourceZ, chunkX, chunkZ, blocks);
        }
    }

    private void startSystem(Random rand, int sourceX, int sourceZ, int chunkX, int chunkZ, BlockState[] blocks) {
        double x = sourceX * 16 + rand.nextInt(16);
        double y = 8 + rand.nextInt(72);
        double z = sourceZ * 16 + rand.nextInt(16);
        int tunnels = 1 + rand.nextInt(3);
        for (int t = 0; t < tunnels; t++) {
            float radius = (1.0F + rand.nextFloat() * 2.0F) * tunnelScale() * widthScale;
            if (rand.nextInt(8) == 0) {
                radius *= 1.0F + rand.nextFloat() * 2.0F * wideScale;
            }
            float yaw = rand.nextFloat() * (float) Math.PI * 2.0F;
            float pitch = (rand.nextFloat() - 0.5F) * 0.5F;
            int length = 40 + rand.nextInt(80);
            tunnel(rand.nextLong(), chunkX, chunkZ, blocks, x, y, z, radius, yaw, pitch, length, true);
        }
    }

    /** The scale of an ordinary tunnel's radius before widthScale; subclasses may narrow them. */
    protected float tunnelScale() {
        return 1.0F;
    }

    private void tunnel(long seed, int chunkX, int chunkZ, BlockState[] blocks, double x, double y, double z,
            float radius, float yaw, float pitch, int length, boolean mayFork) {
        Random rand = new Random(seed);
        double centreX = chunkX * 16 + 8;
        double centreZ = chunkZ * 16 + 8;
        float yawDrift = 0.0F;
        float pitchDrift = 0.0F;
        int forkAt = mayFork && rand.nextInt(3) == 0 ? length / 2 : -1;
        for (int step = 0; step < length; step++) {
            double r = 1.5D + radius * (0.6D + 0.4D * Math.sin(Math.PI * step / length));
            double ry = r * tunnelHeightFactor;
            float cos = (float) Math.cos(pitch);
            x += Math.cos(yaw) * cos;
            y += Math.sin(pitch);
            z += Math.sin(yaw) * cos;
            pitch *= 0.8F;
            pitch += pitchDrift / pitchDivisor;
            yaw += yawDrift / 4.0F;
            pitchDrift = pitchDrift * 0.9F + (rand.nextFloat() - rand.nextFloat()) * rand.nextFloat() * 2.0F;
            yawDrift = yawDrift * 0.75F + (rand.nextFloat() - rand.nextFloat()) * rand.nextFloat() * 4.0F;
            if (step == forkAt) {
                float branch = branchWidth + rand.nextFloat() * radius * 0.5F;
                tunnel(rand.nextLong(), chunkX, chunkZ, blocks, x, y, z, branch, yaw - (float) Math.PI / 2.0F, pitch / 3.0F, length - step, false);
                tunnel(rand.nextLong(), chunkX, chunkZ, blocks, x, y, z, branch, yaw + (float) Math.PI / 2.0F, pitch / 3.0F, length - step, false);
                return;
            }
            double dx = x - centreX;
            double dz = z - centreZ;
            double reach = length - step + r + 16.0D;
            if (dx * dx + dz * dz > reach * reach) {
                return;
            }
            if (Math.abs(dx) > 8.0D + r || Math.abs(dz) > 8.0D + r) {
                continue;
            }
            carve(chunkX, chunkZ, blocks, x, y, z, r, ry);
        }
    }

    /** Hollows out the ellipsoid of horizontal radius r and vertical radius ry around x, y, z inside the chunk. */
    private void carve(int chunkX, int chunkZ, BlockState[] blocks, double x, double y, double z, double r, double ry) {
        int height = blocks.length / 256;
        int minX = Math.max((int) Math.floor(x - r) - chunkX * 16, 0);
        int maxX = Math.min((int) Math.floor(x + r) - chunkX * 16 + 1, 16);
        int minY = Math.max((int) Math.floor(y - ry), 1);
        int maxY = Math.min((int) Math.floor(y + ry) + 1, height - 8);
        int minZ = Math.max((int) Math.floor(z - r) - chunkZ * 16, 0);
        int maxZ = Math.min((int) Math.floor(z + r) - chunkZ * 16 + 1, 16);
        if (minX >= maxX || minZ >= maxZ || minY >= maxY) {
            return;
        }
        Block sea = worldObj.getSeaBlock();
        if (waterStopsTunnels && sea != null) {
            for (int lx = minX; lx < maxX; lx++) {
                for (int lz = minZ; lz < maxZ; lz++) {
                    for (int ly = minY - 1; ly <= maxY; ly++) {
                        if (ly >= 0 && ly < height && is(blocks[(lz * 16 + lx) * height + ly], sea)) {
                            return;
                        }
                    }
                }
            }
        }
        for (int lx = minX; lx < maxX; lx++) {
            double ex = (lx + chunkX * 16 + 0.5D - x) / r;
            for (int lz = minZ; lz < maxZ; lz++) {
                double ez = (lz + chunkZ * 16 + 0.5D - z) / r;
                if (ex * ex + ez * ez >= 1.0D) {
                    continue;
                }
                BiomeGenBaseCelestial biome = worldObj.getBiomeGenForCoords(lx + chunkX * 16, lz + chunkZ * 16);
                boolean foundTop = false;
                for (int ly = maxY - 1; ly >= minY; ly--) {
                    double ey = (ly + 0.5D - y) / ry;
                    if (ex * ex + ey * ey + ez * ez >= 1.0D) {
                        continue;
                    }
                    int index = (lz * 16 + lx) * height + ly;
                    if (biome.topBlock != null && is(blocks[index], biome.topBlock)) {
                        foundTop = true;
                    }
                    digBlock(blocks, index, lx, ly, lz, chunkX, chunkZ, foundTop);
                }
            }
        }
    }

    /**
     * What a tunnel does to one cell: x and z are 0-15 inside the chunk, y is the height, index the
     * cell in the buffer (index + 1 is the cell above), and foundTop tells whether the tunnel has met
     * the biome's top block further up this column. Ground other than bedrock and the sea becomes
     * air, or lava below the lava level.
     */
    protected void digBlock(BlockState[] data, int index, int x, int y, int z, int chunkX, int chunkZ, boolean foundTop) {
        BlockState state = data[index];
        if (state == null || state.isAir() || state.is(Blocks.BEDROCK) || isFluid(state)) {
            return;
        }
        data[index] = y < lavaLevel ? Blocks.LAVA.defaultBlockState() : null;
    }

    /** Whether the state is the sea block or a plain fluid, which tunnels leave alone. */
    protected boolean isFluid(BlockState state) {
        Block sea = worldObj.getSeaBlock();
        return state.is(Blocks.WATER) || state.is(Blocks.LAVA) || sea != null && state.is(sea);
    }

    /** Whether the cell holds the block; empty cells hold none. */
    protected static boolean is(@Nullable BlockState state, @Nullable Block block) {
        return state != null && block != null && state.is(block);
    }
}
