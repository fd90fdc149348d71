/*
 * Makes an RBMK rod hot while its fuel is hot.
 */
package com.selnera.hazard.modifier;

public class HazardModifierRBMKHot extends HazardModifier {

    /** Least behaviour: stacks keep no fuel temperature, so a rod is as hot as its fuel's heat. */
    @Override
    public double modify(net.minecraft.world.item.ItemStack stack, double level) {
        return stack.getItem() instanceof com.selnera.items.machine.ItemRBMKRod rod ? level + rod.heat : level;
    }
}
