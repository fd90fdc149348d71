/* Stand-in for the loader's client event that collects picture-in-picture renderer factories by render-state class. */
package net.neoforged.neoforge.client.event;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.neoforged.bus.api.Event;

public class RegisterPictureInPictureRenderersEvent extends Event {
    public static final Map<Class<?>, Supplier<?>> RENDERERS = new HashMap<>();

    public void register(Class<?> stateClass, Supplier<?> factory) { RENDERERS.put(stateClass, factory); }
}
