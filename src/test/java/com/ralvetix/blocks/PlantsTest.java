/*
 * Plants the mod's crops, saplings and flowers in fresh levels over the shared server, then
 * random-ticks and breaks them. It checks that crops only grow on the right soil in the right
 * dimension, that the PVC sapling grows around an obstacle, and that drops match the plant.
 * planted replaces the level field on each call, so broken and the checks that follow act on the
 * level from the latest planting.
 */
package com.ralvetix.blocks;

import static com.ralvetix.blocks.BlockCrop.AGE;
import static com.ralvetix.blocks.FloraBlocksSpace.*;
import static com.ralvetix.dim.SpaceDimensions.*;
import static com.ralvetix.items.TerrainItemsSpace.*;
import static net.minecraft.world.level.Level.OVERWORLD;
import static net.minecraft.world.level.block.Blocks.*;
import static org.junit.jupiter.api.Assertions.*;

import com.ralvetix.TestMod;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import org.junit.jupiter.api.Test;

class PlantsTest {
    private final BlockPos pos = new BlockPos(0, 64, 0);
    private ServerLevel level = TestMod.server().overworld();

    /**
     * Sets the soil under pos and the plant at pos. It then applies the given number of random
     * ticks, each to the current state, so growth builds up.
     */
    private BlockState planted(ResourceKey<Level> dimension, Block soil, Block plant, int ticks) {
        level = new ServerLevel(level.getServer(), dimension);
        level.setBlock(pos.below(), soil.defaultBlockState(), 3);
        level.setBlock(pos, plant.defaultBlockState(), 3);
        for (int i = 0; i < ticks; i++) Block.randomTicked(level.getBlockState(pos), level, pos, level.random);
        return level.getBlockState(pos);
    }

    private List<?> broken() {
        level.destroyBlock(pos, true);
        // Breaks the block at pos with drops and casts every entity in the level to ItemEntity, so
        // the fresh level must hold only the drops.
        return level.getEntities().stream().map(e -> ((ItemEntity) e).getItem().getItem()).toList();
    }

    @Test
    void cropsGrowOnTheirSoilUnderTheirAirAndGiveProduceAndSeed() {
        Block strawberry = CROP_STRAWBERRY.get();
        // After nine ticks, the strawberry stays at age 0 on dirt in the overworld and on farmland
        // in MUN and TEKTO.
        assertEquals(0, planted(OVERWORLD, DIRT, strawberry, 9).getValue(AGE));
        assertEquals(0, planted(MUN, FARMLAND, strawberry, 9).getValue(AGE));
        assertEquals(0, planted(TEKTO, FARMLAND, strawberry, 9).getValue(AGE));
        // Under the same nine ticks, the paraffin crop on rubber farmland in TEKTO reaches age 7.
        assertEquals(7, planted(TEKTO, RUBBER_FARMLAND.get(), CROP_PARAFFIN.get(), 9).getValue(AGE));
        planted(OVERWORLD, FARMLAND, strawberry, 7);
        // After seven ticks on overworld farmland, breaking the strawberry must drop two entities,
        // each holding STRAWBERRY.
        assertEquals(List.of(STRAWBERRY.get(), STRAWBERRY.get()), broken());
    }

    @Test
    void pvcSaplingGrowsPvcLogAndRubberLeavesAroundStone() {
        planted(TEKTO, DIRT, SAPLING_PVC.get(), 0);
        level.setBlock(pos.above(2), STONE.defaultBlockState(), 3);
        Block.randomTicked(level.getBlockState(pos), level, pos, level.random);
        // With stone two blocks above the sapling, one tick must put a PVC log four blocks up and
        // rubber leaves at offset (2, 5, 0), and must leave the stone where it was.
        assertTrue(level.getBlockState(pos.above(4)).is(PVC_LOG.get()) && level.getBlockState(pos.offset(2, 5, 0)).is(RUBBER_LEAVES.get()) && level.getBlockState(pos.above(2)).is(STONE));
    }

    @Test
    void wildFlowersGiveTheirItemAndRubberCactiBreakOffBadGround() {
        planted(OVERWORLD, DIRT, PLANT_FLOWER_MINT.get(), 0);
        assertEquals(List.of(MINT_LEAVES.get()), broken());
        planted(TEKTO, RUBBER_GRASS.get(), RUBBER_TALL[0].get(), 0);
        // Putting dirt in place of the rubber grass must turn the cactus at pos into air.
        level.setBlock(pos.below(), DIRT.defaultBlockState(), 3);
        assertTrue(level.getBlockState(pos).isAir());
    }
}
