/*
 * Round pockets of one block set into the ground: one chunk in spawn (none when spawn is not
 * positive) holds a pocket between y 10 and 49 whose diameter lies in the set size range. A pocket
 * replaces only the replace block, so it never breaks into caves or other rock.
 */
package com.ralvetix.world.gen.terrain;

import com.ralvetix.dim.legacy.MapGenBase;

import java.util.Random;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class MapGenBubble extends MapGenBase {

    public BlockState block;
    public Block replace = Blocks.STONE;

    private final int spawn;
    private int minSize = 8;
    private int maxSize = 16;

    public MapGenBubble(int spawn) {
        this.spawn = spawn;
        this.range = 1;
    }

    public void setSize(int minSize, int maxSize) {
        this.minSize = minSize;
        this.maxSize = Math.max(minSize, maxSize);
        this.range = this.maxSize / 32 + 1;
    }

    @Override
    protected void recursiveGenerate(Random rand, int sourceX, int sourceZ, int chunkX, int chunkZ, BlockState[] blocks) {
        if (spawn <= 0 || rand.nextInt(spawn) != 0) {
            return;
        }
        double cx = sourceX * 16 + rand.nextInt(16) + 0.5D;
        double cy = 10 + rand.nextInt(40) + 0.5D;
        double cz = sourceZ * 16 + rand.nextInt(16) + 0.5D;
        double radius = (minSize + rand.nextInt(maxSize - minSize + 1)) / 2.0D;
        int height = blocks.length / 256;
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                double dx = chunkX * 16 + x + 0.5D - cx;
                double dz = chunkZ * 16 + z + 0.5D - cz;
                double rest = radius * radius - dx * dx - dz * dz;
                if (rest <= 0.0D) {
                    continue;
                }
                double half = Math.sqrt(rest);
                int column = (z * 16 + x) * height;
                for (int y = Math.max((int) Math.ceil(cy - half - 0.5D), 0); y < Math.min(cy + half - 0.5D, height); y++) {
                    BlockState state = blocks[column + y];
                    if (state != null && state.is(replace)) {
                        blocks[column + y] = block;
                    }
                }
            }
        }
    }
}
