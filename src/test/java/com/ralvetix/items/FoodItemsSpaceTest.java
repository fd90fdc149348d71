package com.ralvetix.items;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.ralvetix.TestMod;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

class FoodItemsSpaceTest {
    @Test
    void teacupHealsAndLeavesCup() {
        ServerPlayer player = new ServerPlayer(TestMod.server().overworld(), "tea");
        player.setHealth(10);
        ItemStack left = FoodItemsSpace.TEACUP.get().finishUsingItem(new ItemStack(FoodItemsSpace.TEACUP.get()), player.level(), player);
        assertEquals(13, player.getHealth());
        assertSame(FoodItemsSpace.TEACUP_EMPTY.get(), left.getItem());
    }
}
