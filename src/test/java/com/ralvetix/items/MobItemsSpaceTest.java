/*
 * Checks two angel items. The angel core's full stack carries a battery charge of 16,000,000.
 * Using the angel spawner on the top face of a block spawns an EntityBFAngel one block above that
 * block and uses up the stack.
 */
package com.ralvetix.items;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralvetix.TestMod;
import com.ralvetix.entity.mob.EntityBFAngel;
import com.selnera.items.machine.ItemBattery;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.phys.BlockHitResult;
import org.junit.jupiter.api.Test;

class MobItemsSpaceTest {
    @Test
    void angelBatteryIsFullAtItsLimitAndTheSpawnerSpawnsOnTheClickedFace() {
        ServerLevel level = TestMod.server().overworld();
        assertEquals(16_000_000L, MobItemsSpace.CORE_ANGEL.get().full().get(ItemBattery.CHARGE.get()));
        ItemStack stack = new ItemStack(MobItemsSpace.SPAWN_ANGEL.get());
        stack.getItem().useOn(new UseOnContext(level, new ServerPlayer(level, "s"), InteractionHand.MAIN_HAND, stack, new BlockHitResult(new BlockPos(4, 60, 4), Direction.UP)));
        // The spawned angel is taken as the last entity in the level's list.
        Entity angel = level.getEntities().getLast();
        // Clicking the top of the block at y 60 places the angel at y 61, and the single spawner
        // in the stack is consumed.
        assertTrue(angel instanceof EntityBFAngel && angel.getY() == 61 && stack.isEmpty());
    }
}
