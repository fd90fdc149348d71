/* Stand-in for the game's constant loot number provider ("minecraft:constant"): always the same value. */
package net.minecraft.world.level.storage.loot.providers.number;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.world.level.storage.loot.LootContext;

public record ConstantValue(float value) implements NumberProvider {
    /**
     * Only the object form with a "value" field is read; the game also reads a bare number as a
     * constant, which this stub has no codec for.
     */
    public static final MapCodec<ConstantValue> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
            Codec.FLOAT.fieldOf("value").forGetter(ConstantValue::value)
    ).apply(i, ConstantValue::new));
    public static final LootNumberProviderType TYPE = new LootNumberProviderType(CODEC);

    @Override public float getFloat(LootContext context) { return value; }

    @Override public LootNumberProviderType getType() { return TYPE; }
}
