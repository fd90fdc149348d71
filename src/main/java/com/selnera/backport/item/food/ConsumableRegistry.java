/*
 * Holds the consumable item component type and declares it with the core's registrar as
 * "hbm:consumable". Items carry it as a default component set on their properties, so it is kept
 * out of saved and synced stack data. The class must be loaded before the registration events.
 */
package com.selnera.backport.item.food;

import com.selnera.lib.Library;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;

public final class ConsumableRegistry {

    public static final DataComponentType<Consumable> CONSUMABLE = DataComponentType.<Consumable>builder().build();

    static {
        Library.REG.entry(Registries.DATA_COMPONENT_TYPE, "consumable", () -> CONSUMABLE);
    }

    private ConsumableRegistry() {}
}
