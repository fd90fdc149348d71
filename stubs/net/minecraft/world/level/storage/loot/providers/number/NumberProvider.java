/* Stand-in for the game's loot number provider: a number drawn when a loot table is rolled, of a registered kind. */
package net.minecraft.world.level.storage.loot.providers.number;

import net.minecraft.world.level.storage.loot.LootContext;

public interface NumberProvider {
    float getFloat(LootContext context);

    default int getInt(LootContext context) { return Math.round(getFloat(context)); }

    LootNumberProviderType getType();
}
