/*
 * The block item of the complex capacitor. It places the capacitor block; its item-side
 * behaviour is not in the tree.
 */
package com.ralvetix.items.block;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class ItemCapacitorComplex extends BlockItem {

    public ItemCapacitorComplex(Block block, Item.Properties props) {
        super(block, props);
    }
}
