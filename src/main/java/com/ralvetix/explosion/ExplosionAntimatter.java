/*
 * Overrides the per-column step of the balefire blast: each column inside the radius is dug down
 * from the surface to a depth that shrinks towards the rim. A band up to five blocks deep below
 * that floor is then reworked. Radius, centre position and level all come from the parent class,
 * and slakes is inherited from it.
 */
package com.ralvetix.explosion;

import com.selnera.blocks.ModBlocks;
import com.selnera.explosion.ExplosionBalefire;
import com.selnera.handler.threading.TargetPoint;
import com.selnera.packet.PacketWire;
import com.selnera.packet.toclient.GasFlamePayload;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;

/**
 * balefire-style column break for antimatter: carves a crater, makes ice and
 * snow flame instead of removing them, and leaves the floor slaked with
 * scattered volcanic lava.
 */
public class ExplosionAntimatter extends ExplosionBalefire {

    public ExplosionAntimatter(int x, int y, int z, Level level, int rad) {
        super(x, y, z, level, rad);
    }

    @Override
    protected void breakColumn(int x, int z) {
        // Horizontal distance left to the rim; with radius 50, a column at (30, 40) gives 50 - 50
        // = 0 and is skipped. The centre column gives 50.
        int dist = (int) (radius - Math.sqrt(x * x + z * z));

        // The early return also keeps dist positive, as nextInt below requires.
        if (dist <= 0) return;

        int pX = posX + x;
        int pZ = posZ + z;

        int y = level.getHeight(Heightmap.Types.WORLD_SURFACE, pX, pZ);
        // With radius 50 this is 10 + 12.5, truncated to 22.
        int maxdepth = (int) (10 + radius * 0.25);

        // The centre of a radius-50 blast gives 22 * 50 / 50 + sin(9.5) * 2, which is about 22 -
        // 0.15, truncated to 21.
        int depth = (int) ((double) (maxdepth * dist) / radius + Math.sin(dist * 0.15 + 2) * 2);
        // This turns the depth into an absolute floor height, clamped to the world's minimum build
        // height.
        depth = Math.max(y - depth, level.getMinBuildHeight());

        while (y > depth) {
            BlockPos pos = new BlockPos(pX, y, pZ);
            BlockState destroyState = level.getBlockState(pos);

            // Snow and ice are left in place. On a server they send a flame effect to clients
            // within 150 blocks.
            if (flames(destroyState)) {
                if(this.level instanceof ServerLevel serverLevel) {
                    PacketWire.sendToAllAround(
                            new GasFlamePayload(pX, y, pZ, x, y, z, 6.5F),
                            new TargetPoint(serverLevel, pX, y, pZ, 150));
                }
            } else {
                level.setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
            }

            y--;
        }

        for (int i = depth; i > depth - 5; i--) {
            // The chance is 1 in dist, so lava is certain at the rim (dist 1) and rare near the
            // centre.
            if (level.getRandom().nextInt(dist) == 0) {
                level.setBlock(new BlockPos(pX, i, pZ),
                        ModBlocks.VOLCANIC_LAVA_BLOCK.get().defaultBlockState(), 3);
            }

            BlockPos pos = new BlockPos(pX, i, pZ);
            BlockState altState = level.getBlockState(pos);

            if (slakes(altState))
                level.setBlock(pos, ModBlocks.SELLAFIELD_SLAKED.get().defaultBlockState(), 3);
        }
    }

    private static boolean flames(BlockState state) {
        return state.is(BlockTags.SNOW) || state.is(BlockTags.ICE);
    }
}
