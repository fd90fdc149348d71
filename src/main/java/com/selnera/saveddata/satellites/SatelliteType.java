/*
 * The kinds of satellite. A satellite item names its kind; the kind's serialized name (its
 * constant in lower case) is how the kind travels in data and packets.
 */
package com.selnera.saveddata.satellites;

import com.selnera.items.special.ItemSatellite;

import java.util.Locale;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.jspecify.annotations.Nullable;

public enum SatelliteType {
    MAPPER, SCANNER, RADAR, DEATH_RAY, RESONATOR, RELAY, MINER, LUNAR_MINER, HORIZONS, PRECISION_LASER, DETECTOR, RAY_SCAN;

    private final String serializedName = name().toLowerCase(Locale.ROOT);

    public String getSerializedName() {
        return serializedName;
    }

    /** The kind of satellite the item is, or null when it is no satellite. */
    public static @Nullable SatelliteType fromItem(Item item) {
        return item instanceof ItemSatellite satellite ? satellite.type : null;
    }

    public static @Nullable SatelliteType fromStack(ItemStack stack) {
        return fromItem(stack.getItem());
    }
}
