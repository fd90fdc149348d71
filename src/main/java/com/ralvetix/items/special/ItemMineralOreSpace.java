/*
 * A clump of mineral ore, one item per Clump constant. No code or data in the tree names a clump
 * yet, so Clump has no constants.
 */
package com.ralvetix.items.special;

import net.minecraft.world.item.Item;

public class ItemMineralOreSpace extends Item {

    public enum Clump {
    }

    public final Clump clump;

    public ItemMineralOreSpace(Item.Properties properties, Clump clump) {
        super(properties);
        this.clump = clump;
    }
}
