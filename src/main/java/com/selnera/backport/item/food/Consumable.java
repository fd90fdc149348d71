/*
 * The newer game's consumable item component: how long using the item takes, whether it is eaten
 * or drunk, and the effects applied once it is consumed. Built with a Builder.
 */
package com.selnera.backport.item.food;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.selnera.backport.item.food.effects.ApplyStatusEffectsConsumeEffect;
import com.selnera.backport.item.food.effects.ConsumeEffect;

import java.util.ArrayList;
import java.util.List;

public record Consumable(float consumeSeconds, Animation animation, List<ConsumeEffect> onConsumeEffects) {

    public static final Codec<Consumable> CODEC = RecordCodecBuilder.create(i -> i.group(
            Codec.FLOAT.fieldOf("consume_seconds").forGetter(Consumable::consumeSeconds),
            Codec.STRING.xmap(Animation::valueOf, Animation::name).fieldOf("animation").forGetter(Consumable::animation),
            ApplyStatusEffectsConsumeEffect.CODEC.<ConsumeEffect>xmap(effect -> effect, effect -> (ApplyStatusEffectsConsumeEffect) effect).listOf()
                    .fieldOf("on_consume_effects").forGetter(Consumable::onConsumeEffects)
    ).apply(i, Consumable::new));

    /** How the item is held while it is used up. */
    public enum Animation {
        EAT, DRINK
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private float consumeSeconds = 1.6F;
        private Animation animation = Animation.EAT;
        private final List<ConsumeEffect> onConsumeEffects = new ArrayList<>();

        public Builder consumeSeconds(float seconds) {
            this.consumeSeconds = seconds;
            return this;
        }

        public Builder animation(Animation animation) {
            this.animation = animation;
            return this;
        }

        /** Adds an effect applied when the item is consumed, after the ones added before it. */
        public Builder onConsume(ConsumeEffect effect) {
            onConsumeEffects.add(effect);
            return this;
        }

        public Consumable build() {
            return new Consumable(consumeSeconds, animation, List.copyOf(onConsumeEffects));
        }
    }
}
