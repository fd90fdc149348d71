/*
 * A part to build custom missiles and rockets from: a warhead, a fuselage or a thruster. A payload
 * part carries cargo (a crew or a satellite) rather than a charge.
 */
package com.selnera.items.weapon;

import net.minecraft.world.item.Item;

public class ItemCustomMissilePart extends Item {

    public final PartType type;
    public final boolean payload;

    public ItemCustomMissilePart(Properties properties, PartType type, boolean payload) {
        super(properties);
        this.type = type;
        this.payload = payload;
    }

    public enum PartType {
        WARHEAD, FUSELAGE, THRUSTER
    }
}
