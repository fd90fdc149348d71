/*
 * Draws a count from a wrapped loot number provider and multiplies it by the world's loot amount
 * factor, flooring to an int. The codec reads the wrapped provider from a "value" field and backs
 * both registration and getType.
 */
package com.ralvetix.world.loot;

import com.selnera.backport.LootTypes;
import com.selnera.data.WorldData;
import com.selnera.registration.NeoForgeRegistrar;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.providers.number.LootNumberProviderType;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;
import net.minecraft.world.level.storage.loot.providers.number.NumberProviders;

/**
 * Wraps a roll-count provider and scales its int result by {@link
 * WorldData#LOOT_AMOUNT_FACTOR}.
 *
 * <p>Floored to int — so a factor of 1.5 turns a roll of 2 into 3, and a roll
 * of 1 into 1. Factors below 1 reduce rolls (down to 0 at factor 0).
 */
public record WandLootScaledNumberProvider(NumberProvider value) implements NumberProvider {

    /** Scales a drawn roll count by the given factor, rounding down. */
    public static int scaledRolls(int drawn, double factor) {
        // The product is floored, not rounded: drawn 3 at factor 0.5 gives 1.5, which becomes 1.
        return (int) Math.floor(drawn * factor);
    }

    public static void register() {
        NeoForgeRegistrar.registerLootNumberProviderType("ralvetix:wand_loot_scaled", MAP_CODEC);
    }

    public static final MapCodec<WandLootScaledNumberProvider> MAP_CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
            NumberProviders.CODEC.fieldOf("value").forGetter(WandLootScaledNumberProvider::value)
    ).apply(i, WandLootScaledNumberProvider::new));

    @Override
    public LootNumberProviderType getType() {
        return LootTypes.numberProvider(MAP_CODEC);
    }

    @Override
    public int getInt(LootContext context) {
        // The factor is read on every call, so a changed factor applies to the next roll.
        return scaledRolls(value.getInt(context), WorldData.LOOT_AMOUNT_FACTOR.get().doubleValue());
    }

    @Override
    public float getFloat(LootContext context) {
        // Float requests take the int path, so they always return a whole, floored number.
        return getInt(context);
    }
}
