/*
 * Sets off an antimatter bomb on a new ServerLevel and checks the crater's shape, floor and rim,
 * then checks the custom nuke's item table. JUnit builds a fresh instance for each test method, so
 * each one gets its own level, separate from the shared overworld.
 */
package com.ralvetix.explosion;

import static org.junit.jupiter.api.Assertions.*;

import com.ralvetix.TestMod;
import com.ralvetix.blocks.BombBlocksSpace;
import com.selnera.blockentity.bomb.CustomNukeEntries;
import com.selnera.blockentity.bomb.CustomNukeEntries.*;
import com.selnera.blocks.ModBlocks;
import com.selnera.items.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.levelgen.Heightmap;
import org.junit.jupiter.api.Test;

class AntimatterTest {
    private final ServerLevel level = new ServerLevel(TestMod.server(), Level.OVERWORLD);

    private Block at(int x, int y) {
        return level.getBlockState(new BlockPos(x, y, 0)).getBlock();
    }

    @Test
    void aPoweredBombDigsACraterDeeperAtTheCentreWithASlakedFloorLavaByTheRimAndSnowStanding() {
        // A one-block-thick stone wall at z 0, from x -51 to 51 and y 35 to 63, shows the crater
        // in cross-section, with its edge past the rim at x 50.
        for (int x = -51; x <= 51; x++)
            for (int y = 35; y < 64; y++) level.setBlock(new BlockPos(x, y, 0), Blocks.STONE.defaultBlockState(), 3);
        level.setBlock(new BlockPos(25, 64, 0), Blocks.SNOW_BLOCK.defaultBlockState(), 3);
        level.setBlock(new BlockPos(0, 64, 0), BombBlocksSpace.NUKE_ANTIMATTER.get().defaultBlockState(), 3);
        level.random.setSeed(1); // lava is scattered through the band by chance
        // Powering the block next to the bomb sets it off during this setBlock call, so the crater
        // can be checked straight after.
        level.setBlock(new BlockPos(0, 64, 1), Blocks.REDSTONE_BLOCK.defaultBlockState(), 3);
        int[] tops = {0, 49, 50};
        // WORLD_SURFACE height is one above the highest non-air block. So 44 means the centre's
        // top block is at 43, 63 means lava at y 62 beside the rim, and 64 means the stone at x 50
        // was untouched.
        for (int i = 0; i < 3; i++) tops[i] = level.getHeight(Heightmap.Types.WORLD_SURFACE, tops[i], 0);
        assertArrayEquals(new int[] {44, 63, 64}, tops, "centre, next to the rim, the rim");
        // Slaked at 39 under a top at 43 gives the band y 39..43, five deep, with plain stone
        // below.
        assertTrue(at(0, 39) == ModBlocks.SELLAFIELD_SLAKED.get() && at(0, 38) == Blocks.STONE, "a five-deep slaked band");
        assertSame(ModBlocks.VOLCANIC_LAVA_BLOCK.get(), at(49, 62), "lava is certain next to the rim");
        // The snow block at x 25 is left standing while the stone beneath it is gone.
        assertTrue(at(25, 64) == Blocks.SNOW_BLOCK && at(25, 63) == Blocks.AIR);
    }

    @Test
    void theCustomNukeCountsAntimatterInsteadOfBalefireEggs() {
        var entries = CustomNukeEntries.entries();
        // Antimatter items map to AMAT-stage entries: 5 for a particle and 45 for a pellet, both
        // with false as their flag.
        assertEquals(new Entry(Stage.AMAT, 5, false), entries.get(ModItems.PARTICLE_AMAT.get()));
        assertEquals(new Entry(Stage.AMAT, 45, false), entries.get(ModItems.PELLET_ANTIMATTER.get()));
        assertFalse(entries.containsKey(ModItems.EGG_BALEFIRE.get()) || entries.containsKey(ModItems.EGG_BALEFIRE_SHARD.get()));
    }
}
