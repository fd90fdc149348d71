/*
 * Checks the rocket assembly slots' mayPlace rules. Part slots take only their own part type, and
 * only while the shared layer counter shows their layer. The capsule slot takes a satellite but
 * not a pod, and the base slot takes a custom rocket.
 */
package com.ralvetix.inventory;

import static org.junit.jupiter.api.Assertions.*;

import com.ralvetix.TestMod;
import com.ralvetix.items.weapon.MissilePartsSpace;
import com.selnera.items.ModItems;
import com.selnera.items.weapon.ItemCustomMissilePart.PartType;

import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

class SlotRocketTest {
    @Test
    void slotsTakeOnlyTheirPartsOnTheirLayer() {
        TestMod.server();
        ItemStack pod = new ItemStack(MissilePartsSpace.RP_POD_20.get()), satellite = new ItemStack(ModItems.SAT_MAPPER.get());
        ItemStack plain = new ItemStack(ModItems.INGOT_STEEL.get());
        // Both part slots read the current layer from this counter through a supplier, so changing
        // it changes what they accept without rebuilding them.
        AtomicInteger layer = new AtomicInteger(1);
        SlotRocket.SlotRocketPart warhead = new SlotRocket.SlotRocketPart(null, 0, 0, 0, 1, layer::get, PartType.WARHEAD);
        SlotRocket.SlotRocketPart fuselage = new SlotRocket.SlotRocketPart(null, 1, 0, 0, 1, layer::get, PartType.FUSELAGE);
        assertTrue(warhead.mayPlace(pod));
        assertFalse(fuselage.mayPlace(pod), "a part of another kind");
        assertFalse(warhead.mayPlace(plain), "no part at all");
        layer.set(2);
        // Once the counter moves to 2, the warhead slot refuses the very pod it accepted before.
        assertFalse(warhead.mayPlace(pod), "hidden layers take nothing");

        SlotRocket.SlotCapsule capsule = new SlotRocket.SlotCapsule(null, 3, 0, 0);
        assertTrue(capsule.mayPlace(satellite));
        assertFalse(capsule.mayPlace(pod), "the pod is refused");
        assertFalse(capsule.mayPlace(plain));
        // The plain SlotRocket accepts the custom rocket item but not a satellite.
        SlotRocket base = new SlotRocket(null, 4, 0, 0);
        assertTrue(base.mayPlace(new ItemStack(MissilePartsSpace.ROCKET_CUSTOM.get())));
        assertFalse(base.mayPlace(satellite));
    }
}
