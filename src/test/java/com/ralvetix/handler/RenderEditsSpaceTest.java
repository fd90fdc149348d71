/*
 * Checks two render hooks that are looked up as the first entry of their registries. RiderTilt
 * tilts a rider by the pitch of an EntityRideableRocket and gives 0 for other entities.
 * InnerArmorModel picks heavy boots, but not flippers, for the inner armour layer.
 */
package com.ralvetix.handler;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralvetix.TestMod;
import com.ralvetix.entity.missile.EntityRideableRocket;
import com.ralvetix.items.armor.ArmorModsSpace;
import com.selnera.render.util.InnerArmorModel;
import com.selnera.render.util.RiderTilt;

import java.util.function.Predicate;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

class RenderEditsSpaceTest {

    @Test
    void riderPitchFollowsRideableRocketsOnlyAndHeavyBootsDrawOnTheInnerLayer() {
        ServerLevel level = TestMod.server().overworld();
        // Only the first registered tilt is tested, so the result depends on which entry the
        // registry iterates first.
        RiderTilt.Tilt tilt = RiderTilt.POINT.values().iterator().next();
        EntityRideableRocket rocket = new EntityRideableRocket(level);
        rocket.xRotO = 10;
        rocket.setXRot(20);
        // With xRotO 10 and xRot 20, partial tick 0.5 gives 10 + 0.5 × (20 − 10) = 15 and partial
        // tick 0 gives 10. The tilt is the negated pitch, so the results are −15 and −10.
        assertEquals(-15f, tilt.tilt(rocket, 0.5f), 1e-5f);
        assertEquals(-10f, tilt.tilt(rocket, 0f), 1e-5f);
        // A player is not a rideable rocket, so it gets no tilt even at the same partial tick.
        assertEquals(0f, tilt.tilt(new ServerPlayer(level, "p"), 0.5f));

        Predicate<ItemStack> inner = InnerArmorModel.POINT.values().iterator().next();
        assertTrue(inner.test(new ItemStack(ArmorModsSpace.HEAVY_BOOTS.get())));
        assertFalse(inner.test(new ItemStack(ArmorModsSpace.FLIPPERS.get())));
    }
}
