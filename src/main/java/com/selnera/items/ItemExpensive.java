/*
 * A crafting part that only recipes of the expensive mode call for.
 */
package com.selnera.items;

import net.minecraft.world.item.Item;

public class ItemExpensive extends Item {

    public ItemExpensive(Item.Properties properties) {
        super(properties);
    }
}
