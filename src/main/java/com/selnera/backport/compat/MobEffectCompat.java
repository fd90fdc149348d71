/*
 * Base for mob effects written against the newer game's tick hook, which is handed the server
 * level: the game's applyEffectTick is answered by it on the server; on the client the effect
 * just stays.
 */
package com.selnera.backport.compat;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class MobEffectCompat extends MobEffect {

    public MobEffectCompat(MobEffectCategory category, int color) {
        super(category, color);
    }

    @Override
    public boolean applyEffectTick(LivingEntity entity, int amplifier) {
        return entity.level() instanceof ServerLevel level ? applyEffectTick(level, entity, amplifier) : true;
    }

    /** One tick of the effect on the server; false removes the effect. The base effect does nothing and stays. */
    public boolean applyEffectTick(ServerLevel level, LivingEntity entity, int amplifier) {
        return true;
    }
}
