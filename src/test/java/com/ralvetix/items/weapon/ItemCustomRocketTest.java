/*
 * Tests rocket item stacks. build writes a RocketStruct onto a stack, and get reads it back as a
 * copy. The stack also carries a satellite orbit component, a fuel flag, tooltip lines and a
 * frequency. The last test encodes stacks that carry various components to JSON through
 * ItemStack.CODEC and decodes them again.
 */
package com.ralvetix.items.weapon;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.serialization.JsonOps;
import com.ralvetix.TestMod;
import com.ralvetix.dim.SolarSystem;
import com.ralvetix.handler.*;
import com.ralvetix.items.*;
import com.ralvetix.items.armor.ArmorModsSpace;
import com.ralvetix.items.special.CelestialBedrockOre;
import com.ralvetix.saveddata.satellites.*;
import com.selnera.handler.ArmorModHandler;
import com.selnera.items.*;
import com.selnera.items.machine.FluidIdentifierData;
import com.selnera.saveddata.satellites.SatelliteType;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.Fluids;
import org.junit.jupiter.api.Test;

class ItemCustomRocketTest {
    /**
     * Builds a rocket with a radar satellite capsule and one stage holding one pod. Repeated calls
     * give equal structs, which the equality check below relies on. The TestMod.server() result is
     * discarded; the call runs only for the setup it performs before registry items are read.
     */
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
        // Clearing stages on the value read back must not touch the stack, so the next read still
        // equals a freshly built rocket(7).
        ItemCustomRocket.get(stack).stages.clear();
        assertEquals(rocket(7), ItemCustomRocket.get(stack), "reading hands out copies");
        // rocket(7) sets no satOrbit, so the stack gets the default orbit for a radar satellite.
        assertEquals(SatellitesSpace.defaults(SatelliteType.RADAR), stack.get(ModDataComponentsSpace.SATELLITE_ORBIT.get()));
        assertEquals(5, stack.getTooltipLines(null, null, null).size(), "name, payload, stages, fueled, frequency");
        // The rocket was built with true, and the tooltip lists it as fueled; after
        // setFuel(false), hasFuel reports false.
        ItemCustomRocket.setFuel(stack, false);
        assertFalse(ItemCustomRocket.hasFuel(stack));
    }

    @Test
    void explicitOrbitWinsAndNoFrequencyStaysUnset() {
        RocketStruct rocket = rocket(0);
        // An orbit set on the struct is written to the stack in place of the type's default.
        rocket.satOrbit = SatelliteOrbit.defaults(0, 0, 1);
        ItemStack stack = ItemCustomRocket.build(rocket);
        assertEquals(rocket.satOrbit, stack.get(ModDataComponentsSpace.SATELLITE_ORBIT.get()));
        // A frequency of 0 reads back as 0, meaning no frequency is set.
        assertEquals(0, MissilePartsSpace.ROCKET_CUSTOM.get().getFreq(stack));
        // A stack that is not a rocket yields null rather than an empty struct.
        assertNull(ItemCustomRocket.get(new ItemStack(ModItems.SAT_RADAR.get())));
    }

    @Test
    void stacksKeepTheirComponentsThroughTheStackCodec() {
        var stacks = List.of(new ItemStack(ModItems.FLUID_IDENTIFIER_MULTI.get()), new ItemStack(ModItems.INF_WATER.get()), new ItemStack(StationItemsSpace.TRANSPORTER_LINKER.get()),
                new ItemStack(ArmorModsSpace.HEAVY_BOOTS.get()), CelestialBedrockOre.sample(SolarSystem.Body.MUN), ItemCustomRocket.build(rocket(7), true));
        stacks.get(0).set(ModDataComponents.FLUID_IDENTIFIER.get(), new FluidIdentifierData(Fluids.WATER));
        stacks.get(1).set(ModDataComponentsSpace.INCOMPATIBLE_TABLE.get(), Fluids.EMPTY);
        stacks.get(2).set(StationItemsSpace.TRANSPORTER_LINKS.get(), List.of(GlobalPos.of(Level.OVERWORLD, BlockPos.ZERO), GlobalPos.of(Level.OVERWORLD, new BlockPos(1, 2, 3))));
        ArmorModHandler.applyMod(stacks.get(3), new ItemStack(ArmorModsSpace.FLIPPERS.get()));
        // Comparing key sets catches a component that decoding drops. Re-encoding the decoded
        // stack and comparing the JSON catches a value that changes on the way.
        for (ItemStack stack : stacks) {
            var json = ItemStack.CODEC.encodeStart(JsonOps.INSTANCE, stack).getOrThrow();
            ItemStack back = ItemStack.CODEC.parse(JsonOps.INSTANCE, json).getOrThrow();
            assertEquals(stack.getComponents().keySet(), back.getComponents().keySet());
            assertEquals(json, ItemStack.CODEC.encodeStart(JsonOps.INSTANCE, back).getOrThrow());
        }
    }
}
