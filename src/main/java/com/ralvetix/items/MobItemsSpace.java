/*
 * Registers two single-stack items through RalveTix.REG, a battery and a spawner for
 * MobEntitiesSpace.BF_ANGEL, then lists them in creative tabs from a static block. The static block runs
 * after both handles are assigned, and each entry's stack is built inside a supplier, so nothing
 * is fetched from a handle during class loading.
 */
package com.ralvetix.items;

import com.selnera.items.CreativeContents;
import com.selnera.items.machine.ItemBattery;
import com.selnera.items.special.ItemChopper;
import com.selnera.lib.Library;
import com.selnera.registration.Reg;
import com.ralvetix.RalveTix;
import com.ralvetix.entity.MobEntitiesSpace;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public final class MobItemsSpace {

    /**
     * Only holds static handles, so it is never instantiated.
     */
    private MobItemsSpace() {

    }

    public static final Reg.Handle<ItemBattery> CORE_ANGEL = RalveTix.REG.item(
            "core_angel",
            p -> new ItemBattery(
                    p,
                    16_000_000L,
                    16_000_000L,
                    800_000L
            ),
            () -> new Item.Properties().stacksTo(1)
    );

    /**
     * The entity is passed as a lambda, so MobEntitiesSpace.BF_ANGEL is read only when that supplier
     * runs, not while this item is constructed.
     */
    public static final Reg.Handle<ItemChopper> SPAWN_ANGEL = RalveTix.REG.item(
            "spawn_angel",
            p -> new ItemChopper(
                    p,
                    () -> MobEntitiesSpace.BF_ANGEL.get(),
                    25,
                    m -> {},
                    new String[0]
            ),
            () -> new Item.Properties().stacksTo(1)
    );

    static {
        // Both the empty and the full battery stacks are anchored after cube_power.
        CreativeContents.insertAfter(CreativeContents.Tab.CONTROL, Library.id("cube_power"), () -> CORE_ANGEL.get().empty());
        CreativeContents.insertAfter(CreativeContents.Tab.CONTROL, Library.id("cube_power"), () -> CORE_ANGEL.get().full());

        // The spawner appears after spawn_duck as a plain stack of one.
        CreativeContents.insertAfter(CreativeContents.Tab.CONSUMABLES, Library.id("spawn_duck"), () -> new ItemStack(SPAWN_ANGEL.get()));
    }
}
