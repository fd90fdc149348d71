/*
 * Plays sounds that come from an entity, heard by everyone near the given position.
 */
package com.selnera.sound;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;

public final class EntitySounds {

    private EntitySounds() {}

    /** Plays sound at x, y, z in entity's level for every player near, entity included. */
    public static void play(Entity entity, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        entity.level().playSound(null, x, y, z, sound, source, volume, pitch);
    }
}
