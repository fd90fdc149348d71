/*
 * Checks that the slippery effect pushes its holder upward on each tick while it lasts and stops
 * once it ends.
 */
package com.ralvetix.potion;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ralvetix.TestMod;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import org.junit.jupiter.api.Test;

class HbmPotionSpaceTest {
    @Test
    void slipperyPushesUpUntilItEnds() {
        ServerPlayer player = new ServerPlayer(TestMod.server().overworld(), "slipper");
        // The effect lasts 3 ticks at amplifier 0.
        player.addEffect(new MobEffectInstance(BuiltInRegistries.MOB_EFFECT.wrapAsHolder(HbmPotionSpace.SLIPPERY.get()), 3, 0));
        player.tick();
        assertEquals(0.026, player.getDeltaMovement().y, 1e-9);
        for (int i = 0; i < 3; i++) player.tick();
        // 0.078 is three pushes of 0.026, one for each tick of the 3-tick effect, with no fourth
        // push after it ends.
        assertEquals(0.078, player.getDeltaMovement().y, 1e-9);
    }
}
