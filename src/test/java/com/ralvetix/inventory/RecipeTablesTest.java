/*
 * Checks the data-driven recipe tables once the test server has loaded them. The tests cover table
 * sizes, lookup by input fluid, the atmosphere codec's rule that a reaction makes exactly one gas,
 * a network round trip of a vacuum circuit recipe, and slot matching that needs both wafer and pcb
 * groups. The last test covers the fluid container rows and the bucket lookup by fluid.
 */
package com.ralvetix.inventory;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;
import com.ralvetix.TestMod;
import com.ralvetix.inventory.fluid.FluidsSpace;
import com.ralvetix.inventory.recipes.AlkylationRecipes;
import com.ralvetix.inventory.recipes.AtmosphereRecipe;
import com.ralvetix.inventory.recipes.AtmosphereRecipes;
import com.ralvetix.inventory.recipes.CryoRecipes;
import com.ralvetix.inventory.recipes.VacuumCircuitRecipe;
import com.ralvetix.inventory.recipes.VacuumCircuitRecipes;
import com.ralvetix.items.FoodItemsSpace;
import com.ralvetix.items.TerrainItemsSpace;
import com.selnera.capability.FluidContainerRows;
import com.selnera.inventory.fluid.NTMFluids;

import io.netty.buffer.Unpooled;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

class RecipeTablesTest {

    @Test
    void tablesLoadTheirDataAndFindRecipesByInputFluid() {
        // Starting the server loads the tables; the counts below are the entries of the data
        // files.
        TestMod.server();
        assertEquals(2, AlkylationRecipes.INSTANCE.recipes().size());
        assertEquals(3, CryoRecipes.INSTANCE.recipes().size());
        assertEquals(2, AtmosphereRecipes.INSTANCE.recipes().size());
        assertEquals(2, VacuumCircuitRecipes.INSTANCE.recipes().size());
        assertEquals("gas_to_oil", AlkylationRecipes.INSTANCE.getOutput(NTMFluids.GAS).name);
        // Fluids with no recipe, and even a null fluid, give null rather than throwing.
        assertNull(AlkylationRecipes.INSTANCE.getOutput(NTMFluids.OXYGEN));
        assertEquals("dunaair", CryoRecipes.INSTANCE.getOutput(FluidsSpace.dunaair()).name);
        assertNull(CryoRecipes.INSTANCE.getOutput(null));
    }

    @Test
    void atmosphereCodecRefusesReactionsThatDoNotMakeExactlyOneGas() {
        TestMod.server();
        String twoOutputs = "{\"name\": \"bad\", \"inputFluid\": [{\"type\": \"hbm:oxygen\", \"amount\": 1}],"
                + " \"outputFluid\": [{\"type\": \"hbm:gas\", \"amount\": 1}, {\"type\": \"hbm:oil\", \"amount\": 1}]}";
        var result = AtmosphereRecipe.MAP_CODEC.codec().parse(JsonOps.INSTANCE, JsonParser.parseString(twoOutputs));
        // The codec rejects two output fluids with this exact message.
        assertEquals("an atmospheric reaction takes gases into exactly one gas", result.error().orElseThrow().message());
        String noInputs = "{\"name\": \"bad\", \"outputFluid\": [{\"type\": \"hbm:gas\", \"amount\": 1}]}";
        // A recipe with no input fluids is also rejected, but only the fact of the error is
        // checked.
        assertTrue(AtmosphereRecipe.MAP_CODEC.codec().parse(JsonOps.INSTANCE, JsonParser.parseString(noInputs)).isError());
    }

    @Test
    void vacuumCircuitPcbGroupTravelsAndBothGroupsMustBePresent() {
        ServerPlayer player = new ServerPlayer(TestMod.server().overworld(), "solderer");
        VacuumCircuitRecipe recipe = VacuumCircuitRecipes.INSTANCE.recipes().get(0);
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer(), player.level().registryAccess());
        VacuumCircuitRecipe.STREAM_CODEC.encode(buf, recipe);
        // The decoded copy keeps one pcb ingredient, a count of 2 for its second wafer ingredient,
        // and a duration of 100.
        VacuumCircuitRecipe copy = VacuumCircuitRecipe.STREAM_CODEC.decode(buf);
        assertEquals(1, copy.pcb.length);
        assertEquals(2, copy.wafer()[1].count());
        assertEquals(100, copy.duration);
        // The shared wafer and pcb item sets are checked alongside the round trip.
        assertEquals(3, VacuumCircuitRecipes.wafer().size());
        assertEquals(1, VacuumCircuitRecipes.pcb().size());

        Inventory inv = player.getInventory();
        // Slots 0 and 1 form the wafer group and slot 2 the pcb group.
        int[] wafer = {0, 1}, pcb = {2};
        inv.setItem(0, new ItemStack(Items.REDSTONE, 2));
        inv.setItem(1, new ItemStack(Items.GOLD_INGOT));
        // Redstone and gold already fill the wafer group, but with the pcb slot empty no recipe
        // matches.
        assertNull(VacuumCircuitRecipes.INSTANCE.getRecipe(inv, wafer, pcb), "no pcb yet");
        inv.setItem(2, new ItemStack(Items.COPPER_INGOT));
        // Adding copper to the pcb slot completes the match, and the lookup returns the table's
        // own instance.
        assertSame(recipe, VacuumCircuitRecipes.INSTANCE.getRecipe(inv, wafer, pcb));

        List<Component> tooltip = recipe.tooltip();
        // The last tooltip line lists the pcb ingredient, indented by two spaces.
        assertTrue(tooltip.get(tooltip.size() - 1).getString().startsWith("  1x item.minecraft.copper_ingot"), tooltip.toString());
    }

    @Test
    void containerRowsJoinTheSharedTableAndBucketsMapByFluid() {
        TestMod.server();
        // The space mod's glass of smilk is looked up in the shared container table and yields 100
        // of smilk, with the empty glass as its container.
        FluidContainerRows.Row glass = FluidContainerRows.of(FoodItemsSpace.GLASS_SMILK.get());
        assertSame(FluidsSpace.smilk(), glass.fluid().get());
        assertEquals(100, glass.amount().getAsInt());
        assertSame(FoodItemsSpace.GLASS_EMPTY.get(), glass.empty().get().asItem());
        assertSame(TerrainItemsSpace.BUCKET_MERCURY.get(), FluidContainersSpace.filledBucket(NTMFluids.MERCURY).getItem());
        // The space mod's milk fluid maps to the vanilla milk bucket.
        assertSame(Items.MILK_BUCKET, FluidContainersSpace.filledBucket(FluidsSpace.milk()).getItem());
        // A fluid with no bucket gives an empty stack, not null.
        assertTrue(FluidContainersSpace.filledBucket(NTMFluids.OXYGEN).isEmpty());
    }
}
