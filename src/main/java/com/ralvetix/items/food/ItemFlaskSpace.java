/*
 * The space mod's infusion flasks, one per EnumInfusion constant, joined to the core's flask family.
 */
package com.ralvetix.items.food;

import com.selnera.items.food.ItemFlask;

public class ItemFlaskSpace extends ItemFlask {

    /** The space mod's infusions. */
    public enum EnumInfusion {
        NITAN
    }

    final EnumInfusion infusion;

    public ItemFlaskSpace(Properties properties, EnumInfusion infusion) {
        super(properties);
        this.infusion = infusion;
    }
}
