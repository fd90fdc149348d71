/*
 * A Watz reactor pellet of one pellet type, fresh or depleted. Pellet types come from enums that
 * implement PelletType, the core's own and addon ones alike.
 */
package com.selnera.items.machine;

import net.minecraft.world.item.Item;

public class ItemWatzPellet extends Item {

    /** A kind of Watz pellet; the Watz, not in the tree, would read its numbers. */
    public interface PelletType {
    }

    public final boolean depleted;
    public final PelletType type;

    public ItemWatzPellet(Item.Properties properties, boolean depleted, PelletType type) {
        super(properties);
        this.depleted = depleted;
        this.type = type;
    }
}
