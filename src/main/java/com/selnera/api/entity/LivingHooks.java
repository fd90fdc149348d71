/*
 * Callbacks run for every living entity each time it ticks, hooked onto the loader's entity tick
 * event on the game bus.
 */
package com.selnera.api.entity;

import java.util.function.Consumer;

import net.minecraft.world.entity.LivingEntity;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

public final class LivingHooks {

    private LivingHooks() {}

    /** Runs hook for each living entity after it ticks. */
    public static void onTick(Consumer<LivingEntity> hook) {
        NeoForge.EVENT_BUS.addListener(EntityTickEvent.Post.class, event -> {
            if (event.getEntity() instanceof LivingEntity living) hook.accept(living);
        });
    }
}
