/*
 * A family of items, one per constant of an enum, each with its own handle. An addon family joins
 * the core family of the same kind, which keeps the families that joined it.
 */
package com.selnera.registration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.world.item.Item;

public final class ItemFamily<K extends Enum<K>, T extends Item> {

    private final Map<K, Reg.Handle<T>> members;
    private final List<ItemFamily<?, ?>> joined = new ArrayList<>();

    ItemFamily(Map<K, Reg.Handle<T>> members) {
        this.members = members;
    }

    /** A core family whose own members are not registered here, for addon families to join. */
    public static <K extends Enum<K>, T extends Item> ItemFamily<K, T> core() {
        return new ItemFamily<K, T>(Map.of());
    }

    /** Adds this family's members to core's; returns this. */
    public ItemFamily<K, T> joins(ItemFamily<?, ?> core) {
        core.joined.add(this);
        return this;
    }

    public Reg.Handle<T> handle(K key) {
        return members.get(key);
    }

    public T get(K key) {
        return members.get(key).get();
    }
}
