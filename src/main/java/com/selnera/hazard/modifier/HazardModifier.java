/*
 * Changes a hazard entry's level by the state of the stack that carries it. The hazard system applies
 * the changed level.
 */
package com.selnera.hazard.modifier;

public abstract class HazardModifier {

    /** The entry's level on stack; unchanged by default. */
    public double modify(net.minecraft.world.item.ItemStack stack, double level) {
        return level;
    }
}
