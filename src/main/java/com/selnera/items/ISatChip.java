/*
 * An item that carries a satellite frequency: the frequency a satellite launched with it gets, or
 * the one a chip talks to. An item without one has frequency 0, which means none.
 */
package com.selnera.items;

import net.minecraft.world.item.ItemStack;

public interface ISatChip {

    static void setFreqS(ItemStack stack, int freq) {
        stack.set(ModDataComponents.SATELLITE_FREQUENCY.get(), freq);
    }

    default int getFreq(ItemStack stack) {
        return stack.getOrDefault(ModDataComponents.SATELLITE_FREQUENCY.get(), 0);
    }
}
