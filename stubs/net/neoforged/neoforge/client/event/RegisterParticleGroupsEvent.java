/* Stand-in for the loader's client event that collects particle group factories by render type. */
package net.neoforged.neoforge.client.event;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.client.particle.ParticleEngine;
import net.neoforged.bus.api.Event;

public class RegisterParticleGroupsEvent extends Event {
    public static final Map<Object, Function<ParticleEngine, ?>> GROUPS = new HashMap<>();

    public void register(Object renderType, Function<ParticleEngine, ?> factory) { GROUPS.put(renderType, factory); }
}
