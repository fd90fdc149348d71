/*
 * The newer game's consumable item component: how long using the item takes, whether it is eaten
 * or drunk, and the effects applied once it is consumed. Built with a Builder.
 */
package com.selnera.backport.item.food;

import com.selnera.backport.item.food.effects.ConsumeEffect;

import java.util.ArrayList;
import java.util.List;

public record Consumable(float consumeSeconds, Animation animation, List<ConsumeEffect> onConsumeEffects) {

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
