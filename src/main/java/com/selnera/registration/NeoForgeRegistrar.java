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
import java.util.function.Consumer;
import java.util.function.Supplier;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentPatch;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType;
import net.minecraft.world.level.storage.loot.providers.number.LootNumberProviderType;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.ModifyDefaultComponentsEvent;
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
        modBus.addListener(ModifyDefaultComponentsEvent.class, event -> COMPONENT_EDITS.forEach(edit -> event.modify(edit.item().get(), edit.patch())));
    }

    private record ComponentEdit(RegistryHandle<? extends Item> item, Consumer<DataComponentPatch.Builder> patch) {}

    private static final List<ComponentEdit> COMPONENT_EDITS = new ArrayList<>();

    /** Changes the components every new stack of the item starts with, once the items are registered. */
    public static void modifyDefaultComponents(RegistryHandle<? extends Item> item, Consumer<DataComponentPatch.Builder> patch) {
        COMPONENT_EDITS.add(new ComponentEdit(item, patch));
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

    /** A kind of biome source that dimension data can name by id. */
    public static RegistryHandle<MapCodec<? extends BiomeSource>> registerBiomeSource(String id, MapCodec<? extends BiomeSource> codec) {
        return add(Registries.BIOME_SOURCE, id, () -> codec);
    }

    /** A kind of structure, read from data with codec. */
    @SuppressWarnings("unchecked")
    public static <S extends Structure> RegistryHandle<StructureType<S>> registerStructureType(String id, MapCodec<S> codec) {
        StructureType<S> type = () -> codec;
        return (RegistryHandle<StructureType<S>>) (RegistryHandle<?>) add(Registries.STRUCTURE_TYPE, id, () -> type);
    }

    /** A kind of structure piece, loaded back from its saved tag by type. */
    public static RegistryHandle<StructurePieceType> registerStructurePieceType(String id, StructurePieceType type) {
        return add(Registries.STRUCTURE_PIECE, id, () -> type);
    }

    /** A feature that placed features can name by id. */
    public static RegistryHandle<Feature<?>> registerFeature(String id, Feature<?> feature) {
        return add(Registries.FEATURE, id, () -> feature);
    }

    /** A kind of loot number provider, read from loot tables with codec. */
    public static RegistryHandle<LootNumberProviderType> registerLootNumberProviderType(String id, MapCodec<? extends NumberProvider> codec) {
        return add(Registries.LOOT_NUMBER_PROVIDER_TYPE, id, () -> new LootNumberProviderType(codec));
    }
}
