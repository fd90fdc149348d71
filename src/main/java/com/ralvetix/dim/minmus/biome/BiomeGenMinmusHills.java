/*
 * Defines the Minmus hills biome. Its surface pass scans one column of the chunk buffer from the
 * top down. It caps each run of Minmus stone that follows air with regolith and a few regolith
 * filler layers, and puts bedrock at the floor.
 */
package com.ralvetix.dim.minmus.biome;

import com.ralvetix.blocks.ModBlocksSpace;
import com.ralvetix.dim.BiomeGenBaseCelestial;
import com.ralvetix.dim.legacy.LegacyWorld;

import java.util.Random;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class BiomeGenMinmusHills extends BiomeGenBaseMinmus {

    BiomeGenMinmusHills() {
        super("minmus_hills", 124);
        this.setBiomeName("Minmus Hills");
        this.setHeight(new BiomeGenBaseCelestial.Height(0.325F, 0.08F));
        this.topBlock = ModBlocksSpace.MINMUS_REGOLITH.get();
        this.fillerBlock = ModBlocksSpace.MINMUS_REGOLITH.get();
    }

    @Override
    public void genTerrainBlocks(LegacyWorld world, Random rand, BlockState[] blocks, int x, int z, double noise) {
        Block stoneBlock = ModBlocksSpace.MINMUS_STONE.get();
        BlockState top = topBlock.defaultBlockState();
        BlockState filler = fillerBlock.defaultBlockState();
        
        int fillOffset = -1;
        // This is the surface depth, truncated toward zero. For example, noise 3.0 gives 1 + 3 +
        // up to 0.25, so the offset is 4.
        int offset = (int) (noise / 3.0D + 3.0D + rand.nextDouble() * 0.25D);
        int localX = x & 15;
        int localZ = z & 15;
        // Gives the entries per column, since the buffer holds 256 columns stored z-major and then
        // x. Each column's heights are contiguous.
        int height = blocks.length / 256;
        
        for (int y = 255; y >= 0; --y) {
            int index = (localZ * 16 + localX) * height + y;
            // The bottom layer is always bedrock, and up to four more can be, since nextInt(5)
            // yields 0 to 4.
            if(y <= 0 + rand.nextInt(5)) {
                blocks[index] = Blocks.BEDROCK.defaultBlockState();
            }
            else {
                BlockState state = blocks[index];
                Block block = state == null ? null : state.getBlock();
                if(state != null && !state.isAir()) {
                    if(block == stoneBlock) {
                        // A value of -1 means no stone has been met since the last air, so this
                        // block is the surface of a new stone run.
                        if(fillOffset == -1) {
                            // With an offset of zero or less, the filler becomes stone and
                            // fillOffset stays non-positive, so the run gets no regolith below.
                            if(offset <= 0) {
                                top = null;
                                filler = stoneBlock.defaultBlockState();
                            }
                            else if(y >= 59 && y <= 74) {
                                top = topBlock.defaultBlockState();
                                filler = fillerBlock.defaultBlockState();
                            }
                            
                            if(y < 63 && (top == null || top.isAir())) {
                                top = topBlock.defaultBlockState();
                            }

                            // For example, with offset 4 and the first stone at 70, level 70 takes
                            // the top block, 69 to 66 take filler, and the stone below stays.
                            fillOffset = offset;
                            if(y >= 62) {
                                blocks[index] = top;
                            }
                            else if(y < 56 - offset) {
                                top = null;
                                filler = stoneBlock.defaultBlockState();
                                blocks[index] = Blocks.GRAVEL.defaultBlockState();
                            }
                            else {
                                blocks[index] = filler;
                            }
                        }
                        else if (fillOffset > 0) {
                            --fillOffset;
                            blocks[index] = filler;
                            if(fillOffset == 0 && filler.getBlock() == Blocks.SAND) {
                                fillOffset = rand.nextInt(4) + Math.max(0, y - 63);
                                filler = Blocks.SANDSTONE.defaultBlockState();
                            }
                        }
                    }
                }
                else {
                    // Air or an empty slot ends the run, so the next stone below starts a new
                    // surface. Other non-air blocks keep the count.
                    fillOffset = -1;
                }
            }
        }
    }
    
}
