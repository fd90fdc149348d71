/*
 * A spawner item for one entity type. Spawning comes with item use; this holds what the
 * registration hands over.
 */
package com.selnera.items.special;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;

public class ItemChopper extends Item {

    /** The type spawned, read only when a spawn happens. */
    final Supplier<EntityType<?>> type;
    /** Least behaviour: no caller says what this number is (the only one passes 25); kept unread. */
    final int value;
    /** Set-up run on each spawned entity. */
    final Consumer<Entity> setup;
    /** Least behaviour: no caller says what these strings are (the only one passes none); kept unread. */
    final String[] lines;

    public ItemChopper(Properties properties, Supplier<EntityType<?>> type, int value, Consumer<Entity> setup, String[] lines) {
        super(properties);
        this.type = type;
        this.value = value;
        this.setup = setup;
        this.lines = lines;
    }
}
