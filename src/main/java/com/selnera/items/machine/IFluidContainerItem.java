/*
 * An item whose stack holds fluid, such as a tank; machines may fill it when it says so.
 */
package com.selnera.items.machine;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.material.Fluid;

public interface IFluidContainerItem {

    /** Whether machines may fill this container. */
    boolean machineFillable();

    /** Fills up to amount of type at the given pressure into stack; returns the amount taken in. */
    int fill(ItemStack stack, Fluid type, int amount, int pressure);
}
