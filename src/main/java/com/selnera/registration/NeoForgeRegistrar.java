/*
 * Registration helpers for entries named by their full id ("namespace:path"): each is made when
 * the loader posts its registry's registration event, and its handle resolves from then on.
 * Entries for the game's own creative tabs are added when those tabs are listed.
 */
package com.selnera.registration;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class NeoForgeRegistrar {

    /** Entries for the game's creative tabs, by tab. */
    public static final Collection<Map.Entry<ResourceKey<CreativeModeTab>, Supplier<ItemStack>>> vanillaTabEntries = new ArrayList<>();

    private record Pending<T>(ResourceKey<? extends Registry<T>> registry, ResourceLocation id, Supplier<? extends T> factory, Reg.Handle<T> handle) {
        void register(RegisterEvent event) {
            event.register(registry, id, () -> handle.value = factory.get());
        }
    }

    private static final List<Pending<?>> PENDING = new ArrayList<>();

    private NeoForgeRegistrar() {}

    /** Listens for the registration and creative-tab events on the mod bus. */
    public static void register(IEventBus modBus) {
        modBus.addListener(RegisterEvent.class, event -> PENDING.forEach(pending -> {
            if (pending.registry().equals(event.getRegistryKey())) pending.register(event);
        }));
        modBus.addListener(BuildCreativeModeTabContentsEvent.class, event -> vanillaTabEntries.forEach(entry -> {
            if (entry.getKey().equals(event.getTabKey())) event.accept(entry.getValue().get());
        }));
    }

    private static <T> RegistryHandle<T> add(ResourceKey<? extends Registry<T>> registry, String id, Supplier<? extends T> factory) {
        ResourceLocation location = ResourceLocation.parse(id);
        Reg.Handle<T> handle = new Reg.Handle<>(location);
        PENDING.add(new Pending<>(registry, location, factory, handle));
        return handle;
    }

    public static RegistryHandle<SoundEvent> registerSound(String id) {
        return add(Registries.SOUND_EVENT, id, () -> SoundEvent.createVariableRangeEvent(ResourceLocation.parse(id)));
    }

    public static RegistryHandle<MobEffect> registerMobEffect(String id, Supplier<? extends MobEffect> factory) {
        return add(Registries.MOB_EFFECT, id, factory);
    }
}
