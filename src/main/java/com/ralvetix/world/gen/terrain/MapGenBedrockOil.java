/*
 * Deep oil: one chunk in spawn (none when spawn is not positive) holds a flat lens of the block
 * just above the bedrock, from y 1 to 6, three to six blocks across its middle. It replaces only
 * the replace block.
 */
package com.ralvetix.world.gen.terrain;

import com.ralvetix.dim.legacy.MapGenBase;

import java.util.Random;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class MapGenBedrockOil extends MapGenBase {

    public BlockState block;
    public Block replace = Blocks.STONE;

    private final int spawn;

    public MapGenBedrockOil(int spawn) {
        this.spawn = spawn;
        this.range = 1;
    }

    @Override
    protected void recursiveGenerate(Random rand, int sourceX, int sourceZ, int chunkX, int chunkZ, BlockState[] blocks) {
        if (spawn <= 0 || rand.nextInt(spawn) != 0) {
            return;
        }
        double cx = sourceX * 16 + rand.nextInt(16) + 0.5D;
        double cz = sourceZ * 16 + rand.nextInt(16) + 0.5D;
        double radius = 3 + rand.nextInt(4);
        int height = blocks.length / 256;
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                double dx = chunkX * 16 + x + 0.5D - cx;
                double dz = chunkZ * 16 + z + 0.5D - cz;
                double d = Math.sqrt(dx * dx + dz * dz) / radius;
                if (d >= 1.0D) {
                    continue;
                }
                int column = (z * 16 + x) * height;
                int thickness = (int) Math.ceil(6 * (1.0D - d * d));
                for (int y = 1; y <= thickness; y++) {
                    BlockState state = blocks[column + y];
                    if (state != null && state.is(replace)) {
                        blocks[column + y] = block;
                    }
                }
            }
        }
    }
}
