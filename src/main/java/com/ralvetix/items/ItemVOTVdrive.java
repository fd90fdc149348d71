/*
 * A destination drive: the item a rocket's launch pad reads its destination from.
 */
package com.ralvetix.items;

import com.ralvetix.dim.Target;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemVOTVdrive extends Item {

    public ItemVOTVdrive(Properties properties) {
        super(properties);
    }

    /** Least behaviour: nothing in the tree writes a destination onto a drive yet, so every drive points nowhere. */
    public static Target getTarget(ItemStack stack, Level level) {
        return new Target(null, false);
    }
}
