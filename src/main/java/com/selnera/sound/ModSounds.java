/*
 * The core's sound events, registered under the core's namespace. The class must be loaded before
 * the registration events for its sounds to be registered.
 */
package com.selnera.sound;

import com.selnera.registration.NeoForgeRegistrar;
import com.selnera.registration.RegistryHandle;

import net.minecraft.sounds.SoundEvent;

public final class ModSounds {

    public static final RegistryHandle<SoundEvent> JETPACK_TANK = NeoForgeRegistrar.registerSound("hbm:item.jetpack_tank");
    public static final RegistryHandle<SoundEvent> PLAYER_VOMIT = NeoForgeRegistrar.registerSound("hbm:player.vomit");
    public static final RegistryHandle<SoundEvent> TURRET_JEREMY_FIRE = NeoForgeRegistrar.registerSound("hbm:turret.jeremy_fire");
    public static final RegistryHandle<SoundEvent> TURRET_JEREMY_RELOAD = NeoForgeRegistrar.registerSound("hbm:turret.jeremy_reload");
    public static final RegistryHandle<SoundEvent> GUN_MINI_NUKE_EXPLOSION = NeoForgeRegistrar.registerSound("hbm:weapon.mini_nuke_explosion");

    private ModSounds() {}
}
