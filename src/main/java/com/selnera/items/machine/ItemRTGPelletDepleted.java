/*
 * A spent RTG pellet, left behind when a pellet has decayed.
 */
package com.selnera.items.machine;

import net.minecraft.world.item.Item;

public class ItemRTGPelletDepleted extends Item {

    public ItemRTGPelletDepleted(Item.Properties properties) {
        super(properties);
    }
}
