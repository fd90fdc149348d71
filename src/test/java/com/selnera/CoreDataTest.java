/*
 * Checks the mod's data-driven pieces by decoding JSON text through their codecs: hazmat
 * protection entries via the codec registered for data packs, the legacy blast furnace table, the
 * recipe_input ingredient type and input state rules. Each test calls TestMod.server() first,
 * before any codec lookup or table read. The parse helper turns a JSON string into the codec's
 * DataResult, so a test can check success, error or the decoded value.
 */
package com.selnera;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;
import com.ralvetix.TestMod;
import com.selnera.backport.ItemStackTemplate;
import com.selnera.handler.HazmatProtection;
import com.selnera.inventory.recipes.LegacyBlastFurnaceRecipes;
import com.selnera.inventory.recipes.crafting.InputStateRule;
import com.selnera.items.ModItems;

import net.minecraft.core.component.DataComponentPatch;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.neoforged.neoforge.registries.DataPackRegistryEvent;
import org.junit.jupiter.api.Test;

class CoreDataTest {

    /**
     * Malformed JSON throws from JsonParser before decoding starts. Data that the codec refuses
     * comes back as an error result instead.
     */
    private static <T> com.mojang.serialization.DataResult<T> parse(Codec<T> codec, String json) {
        return codec.parse(JsonOps.INSTANCE, JsonParser.parseString(json));
    }

    @Test
    @SuppressWarnings("unchecked")
    void hazmatEntriesReadThroughTheRegisteredCodecRefuseNegativeResistanceAndUnknownFields() {
        TestMod.server();
        // The codec is fetched from the data pack registry event's codec map by the registry key.
        // The cast is unchecked because that map holds codecs of many types.
        Codec<HazmatProtection> codec = (Codec<HazmatProtection>) DataPackRegistryEvent.CODECS.get(HazmatProtection.REGISTRY);
        HazmatProtection entry = parse(codec, "{\"targets\": [\"minecraft:coal\"], \"resistance\": 0.5}").getOrThrow();
        assertEquals(0.5, entry.resistance());
        // Targets also accept a single "#" tag string in place of a list.
        assertTrue(parse(codec, "{\"targets\": \"#hbm:hazmat\", \"resistance\": 1}").isSuccess());
        // A negative resistance, and on the next line an unknown extra key, each make the parse
        // fail.
        assertTrue(parse(codec, "{\"targets\": [\"minecraft:coal\"], \"resistance\": -1}").isError());
        assertTrue(parse(codec, "{\"targets\": [\"minecraft:coal\"], \"resistance\": 1, \"extra\": 2}").isError());
    }

    @Test
    void blastFurnaceTableLoadsFromDataAndRefusesADamagedSword() {
        TestMod.server();
        // The loaded data is expected to hold exactly three recipes.
        assertEquals(3, LegacyBlastFurnaceRecipes.INSTANCE.recipes().size());
        ItemStack sword = new ItemStack(ModItems.METEORITE_SWORD_HARDENED.get());
        ItemStack steel = new ItemStack(ModItems.INGOT_STEEL.get());
        assertEquals(ModItems.METEORITE_SWORD_ALLOYED.get(), LegacyBlastFurnaceRecipes.INSTANCE.output(steel, sword).getItem());
        // Giving the sword damage 3 must make the lookup give an empty stack instead of the
        // alloyed sword.
        sword.set(DataComponents.DAMAGE, 3);
        assertTrue(LegacyBlastFurnaceRecipes.INSTANCE.output(sword, steel).isEmpty());
    }

    @Test
    void recipeInputIngredientDecodesByTypeAndChecksState() {
        TestMod.server();
        // Decoded through the vanilla Ingredient codec, which must pick the custom kind by its
        // type field. base holds the ingredient being wrapped.
        Ingredient plain = parse(Ingredient.CODEC, "{\"type\": \"hbm:recipe_input\", \"base\": {\"item\": \"minecraft:bucket\"}}").getOrThrow();
        Ingredient remainder = parse(Ingredient.CODEC, "{\"type\": \"hbm:recipe_input\", \"base\": {\"item\": \"minecraft:lava_bucket\"}, \"remainder\": true}").getOrThrow();
        ItemStack bucket = new ItemStack(Items.BUCKET);
        assertTrue(plain.test(bucket));
        // A damage component counts as state, so the plain ingredient now rejects a bucket it
        // accepted a line earlier.
        bucket.set(DataComponents.DAMAGE, 1);
        assertFalse(plain.test(bucket), "a stack with state is refused");
        ItemStack lava = new ItemStack(Items.LAVA_BUCKET);
        lava.set(DataComponents.DAMAGE, 1);
        // With remainder true, the same damage on a lava bucket is accepted.
        assertTrue(remainder.test(lava), "state that goes into the remainder is allowed");
        // An unknown type name fails to decode.
        assertTrue(parse(Ingredient.CODEC, "{\"type\": \"hbm:nothing\"}").isError());
    }

    @Test
    void inputStateRuleDefaultsToNoPreservationAndChecksResults() {
        TestMod.server();
        // An empty object decodes, and preserve falls back to NONE.
        InputStateRule rule = parse(InputStateRule.CODEC, "{}").getOrThrow();
        assertEquals(InputStateRule.Preservation.NONE, rule.preserve());
        assertTrue(parse(InputStateRule.CODEC, "{\"preserve\": \"elsewhere\"}").isError());
        InputStateRule result = parse(InputStateRule.CODEC, "{\"preserve\": \"result\", \"components\": {\"minecraft:damage\": 5}}").getOrThrow();
        // resultError gives a message for a bad result template and null for a good one. Here a
        // count of 2 fails and a count of 1 passes.
        assertEquals("result preservation requires count 1", result.resultError(new ItemStackTemplate(Items.COAL, 2, DataComponentPatch.EMPTY)));
        assertNull(result.resultError(new ItemStackTemplate(Items.COAL, 1, DataComponentPatch.EMPTY)));
        ItemStack damaged = new ItemStack(Items.COAL);
        damaged.set(DataComponents.DAMAGE, 5);
        // bind pairs the rule with an ingredient, and acceptsItem then also requires the rule's
        // components. So coal with damage 5 passes and plain coal fails.
        InputStateRule.Bound bound = result.bind(Ingredient.of(Items.COAL));
        assertTrue(bound.acceptsItem(damaged));
        assertFalse(bound.acceptsItem(new ItemStack(Items.COAL)), "the matchers require damage 5");
    }
}
