/*
 * Consume effect that gives the consumer a status effect with the given probability (1.0 always).
 */
package com.selnera.backport.item.food.effects;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.effect.MobEffectInstance;

/**
 * The finish listener compares probability with a nextFloat roll in the range 0 up to but not
 * including 1. At 1.0 the effect is always given, at 0 it is never given, and at 0.25 it is given
 * on about one use in four.
 */
public record ApplyStatusEffectsConsumeEffect(MobEffectInstance effect, float probability) implements ConsumeEffect {

    /**
     * The instance is flattened into its effect id, duration and amplifier. On read it is rebuilt
     * with the three-argument constructor around Holder.direct of the looked-up effect, so no
     * other instance settings are written or read.
     */
    public static final Codec<ApplyStatusEffectsConsumeEffect> CODEC = RecordCodecBuilder.create(i -> i.group(
            BuiltInRegistries.MOB_EFFECT.byNameCodec().fieldOf("id").forGetter(apply -> apply.effect.effect().value()),
            Codec.INT.fieldOf("duration").forGetter(apply -> apply.effect.duration()),
            Codec.INT.fieldOf("amplifier").forGetter(apply -> apply.effect.amplifier()),
            Codec.FLOAT.fieldOf("probability").forGetter(ApplyStatusEffectsConsumeEffect::probability)
    ).apply(i, (id, duration, amplifier, probability) -> new ApplyStatusEffectsConsumeEffect(new MobEffectInstance(Holder.direct(id), duration, amplifier), probability)));
}
