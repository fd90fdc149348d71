/*
 * The shared table of filled containers: which item or block holds how much of which fluid, and
 * what is left when it is emptied. Addons add their rows; machines look a container up by item.
 */
package com.selnera.capability;

import java.util.ArrayList;
import java.util.List;
import java.util.function.IntSupplier;
import java.util.function.Supplier;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.material.Fluid;

import org.jspecify.annotations.Nullable;

public final class FluidContainerRows {

    /**
     * One filled container. Every part is a supplier, read when the row is looked at; empty is
     * null for a container that is used up. alternate is a second full form, which no row has yet.
     */
    public record Row(Supplier<? extends ItemLike> full, @Nullable Supplier<? extends ItemLike> alternate,
            @Nullable Supplier<? extends ItemLike> empty, Supplier<Fluid> fluid, IntSupplier amount) {}

    private static final List<Row> ROWS = new ArrayList<>();

    private FluidContainerRows() {}

    public static void addon(Row row) {
        ROWS.add(row);
    }

    /** The first row whose full container is the item, or null when the item is no container. */
    public static @Nullable Row of(Item item) {
        for (Row row : ROWS) {
            if (row.full().get().asItem() == item) return row;
        }
        return null;
    }
}
