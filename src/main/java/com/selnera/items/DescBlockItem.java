/*
 * A block item that carries a number of description lines for its tooltip. Nothing in the tree shows
 * the tooltip; the count is kept as given.
 */
package com.selnera.items;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class DescBlockItem extends BlockItem {

    /** How many description lines the tooltip shows. */
    public final int descLines;

    public DescBlockItem(Block block, Item.Properties props, int descLines) {
        super(block, props);
        this.descLines = descLines;
    }
}
