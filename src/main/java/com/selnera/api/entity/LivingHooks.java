/*
 * Callbacks run for every living entity each time it ticks, and rules for how far a fall counts,
 * and whether it breathes, hooked onto the loader's entity tick, fall and breathe events on the game bus.
 */
package com.selnera.api.entity;

import java.util.function.Consumer;
import java.util.function.ToDoubleBiFunction;

import net.minecraft.world.entity.LivingEntity;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingFallEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

public final class LivingHooks {

    private LivingHooks() {}

    /** Runs hook for each living entity after it ticks. */
    public static void onTick(Consumer<LivingEntity> hook) {
        NeoForge.EVENT_BUS.addListener(EntityTickEvent.Post.class, event -> {
            if (event.getEntity() instanceof LivingEntity living) hook.accept(living);
        });
    }

    /** Runs hook for each living entity that took damage, with the source and the damage taken. */
    public static void onHurt(HurtHook hook) {
        NeoForge.EVENT_BUS.addListener(net.neoforged.neoforge.event.entity.living.LivingDamageEvent.Post.class,
                event -> hook.hurt(event.getEntity(), event.getSource(), event.getNewDamage()));
    }

    /** Runs hook for each living entity that dies, with the source of the killing blow. */
    public static void onDeath(java.util.function.BiConsumer<LivingEntity, net.minecraft.world.damagesource.DamageSource> hook) {
        NeoForge.EVENT_BUS.addListener(net.neoforged.neoforge.event.entity.living.LivingDeathEvent.class, event -> hook.accept(event.getEntity(), event.getSource()));
    }

    @FunctionalInterface
    public interface HurtHook {
        void hurt(LivingEntity victim, net.minecraft.world.damagesource.DamageSource source, float amount);
    }

    /** At the game's breathe step, an entity the environment answers FALSE for breathes only if supply gives it air. */
    public static void onBreathe(java.util.function.Predicate<LivingEntity> supply) {
        NeoForge.EVENT_BUS.addListener(net.neoforged.neoforge.event.entity.living.LivingBreatheEvent.class, event -> {
            if (event.canBreathe() && com.selnera.api.environment.Environment.canBreathe(event.getEntity()) == net.neoforged.neoforge.common.util.TriState.FALSE)
                event.setCanBreathe(supply.test(event.getEntity()));
        });
    }

    /** Replaces the distance each ending fall counts (and hurts) with scale's answer for the entity and distance. */
    public static void onFall(ToDoubleBiFunction<LivingEntity, Double> scale) {
        NeoForge.EVENT_BUS.addListener(LivingFallEvent.class, event -> event.setDistance(scale.applyAsDouble(event.getEntity(), event.getDistance())));
    }
}
