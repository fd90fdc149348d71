/* Stand-in for the game's kind of loot number provider: the codec providers of that kind are read from data with. */
package net.minecraft.world.level.storage.loot.providers.number;

import com.mojang.serialization.MapCodec;

public record LootNumberProviderType(MapCodec<? extends NumberProvider> codec) {}
