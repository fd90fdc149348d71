/*
 * The registrar of one namespace. Declarations are deferred: each one gets a Handle at once and is
 * created, in declaration order, when the loader posts the registration event of its registry, so a
 * later declaration's factory may read an earlier handle of the same registry.
 */
package com.selnera.registration;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class Reg {

    private final String namespace;
    private final List<Entry<?>> entries = new ArrayList<>();

    public Reg(String namespace) {
        this.namespace = namespace;
    }

    /** Listens for the loader's registration events on the mod bus. */
    public void register(IEventBus modBus) {
        modBus.addListener(RegisterEvent.class, this::onRegister);
    }

    <T> Handle<T> add(ResourceKey<? extends Registry<T>> registry, String name, Supplier<? extends T> factory) {
        Handle<T> handle = new Handle<>(ResourceLocation.fromNamespaceAndPath(namespace, name));
        entries.add(new Entry<>(registry, handle, factory));
        return handle;
    }

    private void onRegister(RegisterEvent event) {
        for (Entry<?> entry : entries) {
            if (entry.registry.equals(event.getRegistryKey())) entry.register(event);
        }
    }

    private record Entry<T>(ResourceKey<? extends Registry<T>> registry, Handle<T> handle, Supplier<? extends T> factory) {
        void register(RegisterEvent event) {
            event.register(registry, handle.id, () -> handle.value = factory.get());
        }
    }

    public static class Handle<T> implements RegistryHandle<T> {
        private final ResourceLocation id;
        private T value;

        Handle(ResourceLocation id) {
            this.id = id;
        }

        @Override
        public T get() {
            if (value == null) throw new IllegalStateException("Registry object " + id + " is not registered yet");
            return value;
        }
    }
}
