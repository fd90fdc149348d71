/*
 * The registrar of one namespace. Declarations are deferred: each one gets a Handle at once and is
 * created, in declaration order, when the loader posts the registration event of its registry, so a
 * later declaration's factory may read an earlier handle. Block entity types keep the tickers
 * chained onto their handle, which ticking blocks hand to the level; blocks keep the baked-model
 * wrapper chained onto theirs for the client.
 */
package com.selnera.registration;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.RegisterEvent;

import org.jspecify.annotations.Nullable;

public final class Reg {

    private static final Map<BlockEntityType<?>, BeHandle<?>> TICKED = new HashMap<>();
    /** The baked-model wrappers declared with bakedBy, by block id. */
    public static final Map<ResourceLocation, Function<BakedModel, ? extends BakedModel>> BAKED = new HashMap<>();

    private final String namespace;
    private final List<Entry<?>> entries = new ArrayList<>();

    public Reg(String namespace) {
        this.namespace = namespace;
    }

    /** Listens for the loader's registration events on the mod bus. */
    public void register(IEventBus modBus) {
        modBus.addListener(RegisterEvent.class, this::onRegister);
    }

    /** Declares an entry of any registry. */
    public <R, T extends R> Handle<T> entry(ResourceKey<? extends Registry<R>> registry, String name, Supplier<? extends T> factory) {
        return add(registry, new Handle<>(id(name)), factory);
    }

    public <T extends Item> Handle<T> item(String name, Function<Item.Properties, T> factory, Supplier<Item.Properties> props) {
        return entry(Registries.ITEM, name, () -> factory.apply(props.get()));
    }

    public <B extends Block> Handle<B> block(String name, Function<BlockBehaviour.Properties, B> factory, Supplier<BlockBehaviour.Properties> props) {
        return entry(Registries.BLOCK, name, () -> factory.apply(props.get()));
    }

    /** A block and the plain block item that places it, under the same name. */
    public <B extends Block> Handle<B> blockItem(String name, Function<BlockBehaviour.Properties, B> factory, Supplier<BlockBehaviour.Properties> props) {
        return blockItem(name, factory, props, BlockItem::new);
    }

    /** A block and the block item itemFactory makes for it, under the same name. */
    public <B extends Block> Handle<B> blockItem(String name, Function<BlockBehaviour.Properties, B> factory, Supplier<BlockBehaviour.Properties> props,
            BiFunction<? super B, Item.Properties, ? extends BlockItem> itemFactory) {
        Handle<B> block = block(name, factory, props);
        entry(Registries.ITEM, name, () -> itemFactory.apply(block.get(), new Item.Properties()));
        return block;
    }

    /** One item per constant of keys, named "prefix_constant" in lower case. */
    public <K extends Enum<K>, T extends Item> ItemFamily<K, T> family(String prefix, Class<K> keys, BiFunction<Item.Properties, K, T> factory, Supplier<Item.Properties> props) {
        return family(keys, key -> prefix + "_" + key.name().toLowerCase(Locale.ROOT), factory, props);
    }

    /** One item per constant of keys, named by naming. */
    public <K extends Enum<K>, T extends Item> ItemFamily<K, T> family(Class<K> keys, Function<K, String> naming, BiFunction<Item.Properties, K, T> factory, Supplier<Item.Properties> props) {
        Map<K, Handle<T>> members = new EnumMap<>(keys);
        for (K key : keys.getEnumConstants()) members.put(key, item(naming.apply(key), p -> factory.apply(p, key), props));
        return new ItemFamily<>(members);
    }

    public <T extends BlockEntity> BeHandle<T> be(String name, Supplier<BlockEntityType<T>> factory) {
        return add(Registries.BLOCK_ENTITY_TYPE, new BeHandle<>(id(name)), factory);
    }

    /** The ticker chained onto the type's handle for the given side, or null when that side does not tick. */
    @SuppressWarnings("unchecked")
    public static <T extends BlockEntity> @Nullable BlockEntityTicker<T> ticker(BlockEntityType<T> type, boolean clientSide) {
        BeHandle<T> handle = (BeHandle<T>) TICKED.get(type);
        if (handle == null) return null;
        if (handle.ticker != null) return handle.ticker;
        Consumer<? super T> tick = clientSide ? handle.clientTick : handle.serverTick;
        return tick == null ? null : (level, pos, state, be) -> tick.accept(be);
    }

    private ResourceLocation id(String name) {
        return ResourceLocation.fromNamespaceAndPath(namespace, name);
    }

    private <R, T extends R, H extends Handle<T>> H add(ResourceKey<? extends Registry<R>> registry, H handle, Supplier<? extends T> factory) {
        entries.add(new Entry<>(registry, handle, factory));
        return handle;
    }

    private void onRegister(RegisterEvent event) {
        for (Entry<?> entry : entries) {
            if (entry.registry.equals(event.getRegistryKey())) entry.register(event);
        }
    }

    private record Entry<R>(ResourceKey<? extends Registry<R>> registry, Handle<? extends R> handle, Supplier<? extends R> factory) {
        @SuppressWarnings("unchecked")
        void register(RegisterEvent event) {
            event.register(registry, handle.id, () -> {
                R value = factory.get();
                ((Handle<R>) handle).value = value;
                if (handle instanceof BeHandle<?> be) TICKED.put((BlockEntityType<?>) value, be);
                return value;
            });
        }
    }

    public static class Handle<T> implements RegistryHandle<T> {
        final ResourceLocation id;
        T value;

        Handle(ResourceLocation id) {
            this.id = id;
        }

        public ResourceLocation id() {
            return id;
        }

        /** Has the client wrap the block's baked model with wrapper once models are baked. */
        public Handle<T> bakedBy(Function<BakedModel, ? extends BakedModel> wrapper) {
            BAKED.put(id, wrapper);
            return this;
        }

        @Override
        public T get() {
            if (value == null) throw new IllegalStateException("Registry object " + id + " is not registered yet");
            return value;
        }
    }

    public static final class BeHandle<T extends BlockEntity> extends Handle<BlockEntityType<T>> {
        private Consumer<? super T> clientTick;
        private Consumer<? super T> serverTick;
        private BlockEntityTicker<T> ticker;

        BeHandle(ResourceLocation id) {
            super(id);
        }

        /** Ticks the block entity on the server only. */
        public BeHandle<T> ticksServer(Consumer<? super T> server) {
            this.serverTick = server;
            return this;
        }

        /** Ticks the block entity with client on the client and server on the server. */
        public BeHandle<T> ticks(Consumer<? super T> client, Consumer<? super T> server) {
            this.clientTick = client;
            this.serverTick = server;
            return this;
        }

        /** Ticks the block entity with the same ticker on both sides. */
        public BeHandle<T> ticks(BlockEntityTicker<T> ticker) {
            this.ticker = ticker;
            return this;
        }
    }
}
