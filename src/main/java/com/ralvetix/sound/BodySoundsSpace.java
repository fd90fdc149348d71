/*
 * The sounds of the celestial bodies themselves, registered by full id.
 */
package com.ralvetix.sound;

import com.selnera.registration.NeoForgeRegistrar;
import com.selnera.registration.RegistryHandle;

import net.minecraft.sounds.SoundEvent;

public final class BodySoundsSpace {

    /** The far rumble of thunder after a flash of Eve's lightning. */
    public static final RegistryHandle<SoundEvent> MISC_RUMBLE = NeoForgeRegistrar.registerSound("ralvetix:misc.rumble");

    private BodySoundsSpace() {}
}
