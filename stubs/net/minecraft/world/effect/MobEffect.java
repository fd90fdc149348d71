/* Stand-in for the game's mob effect: a category and a colour. */
package net.minecraft.world.effect;

import net.minecraft.world.entity.LivingEntity;

public class MobEffect {
    private final MobEffectCategory category;
    private final int color;

    protected MobEffect(MobEffectCategory category, int color) {
        this.category = category;
        this.color = color;
    }

    public MobEffectCategory getCategory() { return category; }

    public int getColor() { return color; }

    /** Whether the effect ticks at this remaining duration; the base effect never does. */
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) { return false; }

    /** One tick of the effect on entity; false removes the effect. The base effect does nothing. */
    public boolean applyEffectTick(LivingEntity entity, int amplifier) { return true; }
}
