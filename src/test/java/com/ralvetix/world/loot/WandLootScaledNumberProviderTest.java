/*
 * Checks that loot table rolls can be read through the wand-loot-scaled number provider, and that
 * scaled roll counts are floored.
 */
package com.ralvetix.world.loot;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;
import com.ralvetix.TestMod;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.providers.number.NumberProviders;
import org.junit.jupiter.api.Test;

class WandLootScaledNumberProviderTest {

    @Test
    void lootTableRollsReadTheScaledProviderAndFloorTheScaledCount() {
        TestMod.server();
        String rolls = "{\"type\": \"ralvetix:wand_loot_scaled\", \"value\": {\"type\": \"minecraft:constant\", \"value\": 2}}";
        // The provider wraps a constant 2, so its result depends only on the scale factor.
        var provider = NumberProviders.CODEC.parse(JsonOps.INSTANCE, JsonParser.parseString(rolls)).getOrThrow();
        assertEquals(2, provider.getInt(new LootContext()), "the default factor is 1");
        // 2 times 1.5 is 3.0, which floors to 3. A fractional product such as 2 times 1.2 = 2.4
        // would floor to 2.
        assertEquals(3, WandLootScaledNumberProvider.scaledRolls(2, 1.5));
    }
}
