/*
 * One part of a rocket design, as the rocket assembly sees an item: a missile part keeps its own
 * kind, and a satellite rides on top as a payload warhead. Any other item is no rocket part.
 */
package com.ralvetix.handler;

import com.selnera.items.weapon.ItemCustomMissilePart;
import com.mojang.serialization.Codec;
import com.selnera.saveddata.satellites.SatelliteType;

import java.util.Objects;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.jspecify.annotations.Nullable;

public final class RocketPart {

    public static final Codec<RocketPart> CODEC = BuiltInRegistries.ITEM.byNameCodec().xmap(item -> of(new ItemStack(item)), part -> part.item);

    public final Item item;
    public final ItemCustomMissilePart.PartType type;
    private final boolean payload;

    private RocketPart(Item item, ItemCustomMissilePart.PartType type, boolean payload) {
        this.item = item;
        this.type = type;
        this.payload = payload;
    }

    /** The part the stack's item is, or null when it is no rocket part. */
    public static @Nullable RocketPart of(ItemStack stack) {
        Item item = stack.getItem();
        if (item instanceof ItemCustomMissilePart part) return new RocketPart(item, part.type, part.payload);
        if (SatelliteType.fromItem(item) != null) return new RocketPart(item, ItemCustomMissilePart.PartType.WARHEAD, true);
        return null;
    }

    /** Whether this warhead carries cargo instead of a charge. */
    public boolean isPayload() {
        return payload;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RocketPart p && p.item == item && p.type == type && p.payload == payload;
    }

    @Override
    public int hashCode() {
        return Objects.hash(item, type, payload);
    }
}
