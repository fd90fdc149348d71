/*
 * Furnace burn times of items that are no vanilla fuel. Addons hand in callbacks that list items
 * with their burn time in ticks; the callbacks run the first time a furnace asks, when the items
 * exist, and the answers then come from the table they filled.
 */
package com.selnera.handler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.ObjIntConsumer;

import net.minecraft.world.item.Item;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.furnace.FurnaceFuelBurnTimeEvent;

public final class FuelHandler {

    private static final List<Consumer<ObjIntConsumer<Item>>> ADDONS = new ArrayList<>();
    private static final Map<Item, Integer> BURN_TIMES = new HashMap<>();

    static {
        NeoForge.EVENT_BUS.addListener(FurnaceFuelBurnTimeEvent.class, FuelHandler::onBurnTime);
    }

    private FuelHandler() {}

    /** Has fuels list items with their burn time in ticks once the items exist. */
    public static void addon(Consumer<ObjIntConsumer<Item>> fuels) {
        ADDONS.add(fuels);
    }

    private static void onBurnTime(FurnaceFuelBurnTimeEvent event) {
        if (!ADDONS.isEmpty()) {
            ADDONS.forEach(addon -> addon.accept(BURN_TIMES::put));
            ADDONS.clear();
        }
        Integer burnTime = BURN_TIMES.get(event.getItemStack().getItem());
        if (burnTime != null) event.setBurnTime(burnTime);
    }
}
