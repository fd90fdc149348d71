/*
 * The space mod's sound events, registered by full id.
 */
package com.ralvetix.sound;

import com.selnera.registration.NeoForgeRegistrar;
import com.selnera.registration.RegistryHandle;

import net.minecraft.sounds.SoundEvent;

public final class ModSoundsSpace {

    public static final RegistryHandle<SoundEvent> PLAYER_OIL = NeoForgeRegistrar.registerSound("ralvetix:player.oil");
    /** The squeak a press makes on a plushie. */
    public static final RegistryHandle<SoundEvent> BLOCK_SQUEAKY_PAIN = NeoForgeRegistrar.registerSound("ralvetix:block.squeaky_pain");

    /** The alarm ping of an incoming invasion. */
    public static final RegistryHandle<SoundEvent> ALARM_PING = NeoForgeRegistrar.registerSound("ralvetix:alarm.ping");

    private ModSoundsSpace() {}
}
