package com.ralvetix.items.weapon;

import static org.junit.jupiter.api.Assertions.*;

import com.ralvetix.TestMod;
import com.ralvetix.handler.*;
import com.ralvetix.items.ModDataComponentsSpace;
import com.ralvetix.saveddata.satellites.*;
import com.selnera.items.ModItems;
import com.selnera.saveddata.satellites.SatelliteType;

import java.util.*;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

class ItemCustomRocketTest {
    private static RocketStruct rocket(int freq) {
        TestMod.server();
        RocketStruct rocket = new RocketStruct();
        rocket.capsule = RocketPart.of(new ItemStack(ModItems.SAT_RADAR.get()));
        rocket.stages.add(List.of(RocketPart.of(new ItemStack(MissilePartsSpace.RP_POD_20.get()))));
        rocket.satFreq = freq;
        return rocket;
    }

    @Test
    void builtRocketReadsBackEqualWithOrbitFuelAndTooltip() {
        ItemStack stack = ItemCustomRocket.build(rocket(7), true);
        ItemCustomRocket.get(stack).stages.clear();
        assertEquals(rocket(7), ItemCustomRocket.get(stack), "reading hands out copies");
        assertEquals(SatellitesSpace.defaults(SatelliteType.RADAR), stack.get(ModDataComponentsSpace.SATELLITE_ORBIT.get()));
        assertEquals(5, stack.getTooltipLines(null, null, null).size(), "name, payload, stages, fueled, frequency");
        ItemCustomRocket.setFuel(stack, false);
        assertFalse(ItemCustomRocket.hasFuel(stack));
    }

    @Test
    void explicitOrbitWinsAndNoFrequencyStaysUnset() {
        RocketStruct rocket = rocket(0);
        rocket.satOrbit = SatelliteOrbit.defaults(0, 0, 1);
        ItemStack stack = ItemCustomRocket.build(rocket);
        assertEquals(rocket.satOrbit, stack.get(ModDataComponentsSpace.SATELLITE_ORBIT.get()));
        assertEquals(0, MissilePartsSpace.ROCKET_CUSTOM.get().getFreq(stack));
        assertNull(ItemCustomRocket.get(new ItemStack(ModItems.SAT_RADAR.get())));
    }
}
