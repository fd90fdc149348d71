/*
 * Uses food and drink items with a player and checks the results. The checks cover health, hunger
 * and saturation, effects, leftover containers, and refusal under potion sickness. A repeated
 * flask becomes lethal on its third drink, and a butter sword hit breaks the block under a squid.
 * Drinks are driven by calling use and then ticking the player, while eat calls use and
 * finishUsingItem directly.
 */
package com.ralvetix.items;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.ralvetix.TestMod;
import com.ralvetix.items.food.ItemFlaskSpace;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.animal.Squid;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

class FoodItemsSpaceTest {
    @Test
    void eachTeacupHealsAndLeavesItsCup() {
        ServerPlayer player = new ServerPlayer(TestMod.server().overworld(), "tea");
        player.setHealth(10);
        player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(FoodItemsSpace.TEACUP.get(), 2));
        player.getInventory().setItem(5, new ItemStack(FoodItemsSpace.TEACUP_EMPTY.get(), 3));
        // Each drink is started with use and then ticked 32 times, which is enough for it to
        // finish.
        for (int drunk = 1; drunk <= 2; drunk++) {
            FoodItemsSpace.TEACUP.get().use(player.level(), player, InteractionHand.MAIN_HAND);
            for (int tick = 0; tick < 32; tick++) player.tick();
        }
        // Health goes from 10 to 16, so each teacup heals 3.
        assertEquals(16, player.getHealth());
        assertSame(FoodItemsSpace.TEACUP_EMPTY.get(), player.getMainHandItem().getItem());
        // The first empty cup joins the 3 in slot 5, making 4, while the hand still holds a
        // teacup. The second cup replaces the emptied hand stack.
        assertEquals(4, player.getInventory().getItem(5).getCount());
    }

    /** A player eats: use, then finish using, as the game does. */
    private static ItemStack eat(ServerPlayer player, Item item) {
        assertEquals(InteractionResult.SUCCESS, item.use(player.level(), player, InteractionHand.MAIN_HAND));
        // finishUsingItem works on a fresh stack of 2 rather than the held item, so its result
        // shows how many remain after one is eaten.
        return item.finishUsingItem(new ItemStack(item, 2), player.level(), player);
    }

    @Test
    void sCreamFeedsAndRegenerates() {
        ServerPlayer player = new ServerPlayer(TestMod.server().overworld(), "cream");
        assertEquals(1, eat(player, FoodItemsSpace.S_CREAM.get()).getCount());
        assertEquals(8, player.getFoodData().getFoodLevel());
        assertEquals(8.0f, player.getFoodData().getSaturationLevel());
        // The amplifier of the regeneration effect must be 2.
        assertEquals(2, player.getEffect(MobEffects.REGENERATION).getAmplifier());
    }

    @Test
    void animanIsRefusedUnderPotionSickness() {
        ServerPlayer player = new ServerPlayer(TestMod.server().overworld(), "animan");
        eat(player, FoodItemsSpace.ANIMAN.get());
        assertNotNull(player.getEffect(MobEffects.HUNGER));
        // The first animan leaves hunger on the player, and using a second one then gives PASS
        // instead of SUCCESS.
        assertEquals(InteractionResult.PASS, FoodItemsSpace.ANIMAN.get().use(player.level(), player, InteractionHand.MAIN_HAND));
    }

    @Test
    void theThirdNitanFlaskKills() {
        ServerPlayer player = new ServerPlayer(TestMod.server().overworld(), "nitan");
        Item flask = FoodItemsSpace.FLASK_INFUSION.handle(ItemFlaskSpace.EnumInfusion.NITAN).get();
        player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(flask, 3));
        for (int drunk = 1; drunk <= 3; drunk++) {
            assertEquals(InteractionResult.SUCCESS, flask.use(player.level(), player, InteractionHand.MAIN_HAND));
            for (int tick = 0; tick < 32; tick++) player.tick();
            // The first two flasks leave health at 20, and the third brings it to 0. The held
            // count falls by one with each drink.
            assertEquals(drunk < 3 ? 20 : 0, player.getHealth());
            assertEquals(3 - drunk, player.getMainHandItem().getCount());
        }
    }

    @Test
    void butterSwordHitOnASquidBlowsOutTheGroundUnderIt() {
        ServerPlayer player = new ServerPlayer(TestMod.server().overworld(), "butter");
        Squid squid = new Squid(null, player.level());
        squid.setPos(7000, 71, 0);
        BlockPos ground = new BlockPos(7000, 70, 0);
        player.level().setBlock(ground, Blocks.STONE.defaultBlockState(), 3);
        player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(FoodItemsSpace.BUTTER_SWORD.get()));
        // The squid stands at y 71, directly above the stone at y 70, which the hit with the
        // butter sword must turn into air.
        player.attack(squid);
        assertSame(Blocks.AIR, player.level().getBlockState(ground).getBlock());
    }
}
