/*
 * Consume effect that gives the consumer a status effect with the given probability (1.0 always).
 */
package com.selnera.backport.item.food.effects;

import net.minecraft.world.effect.MobEffectInstance;

public record ApplyStatusEffectsConsumeEffect(MobEffectInstance effect, float probability) implements ConsumeEffect {
}
