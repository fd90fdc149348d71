/*
 * A tank of one fluid type: how much it holds and how much it can hold, in mB.
 */
package com.selnera.inventory.fluid.tank;

import net.minecraft.world.level.material.Fluid;

public class FluidTankNTM {

    private Fluid type;
    private final int maxFill;
    private int fill;

    public FluidTankNTM(Fluid type, int maxFill) {
        this.type = type;
        this.maxFill = maxFill;
    }

    public Fluid getTankType() { return type; }

    /** Sets the tank's type from an identifier; a new type empties the tank. */
    public void setTankTypeByIdentifier(Fluid fluid) {
        if (fluid != type) fill = 0;
        type = fluid;
    }
    public int getFill() { return fill; }
    public int getMaxFill() { return maxFill; }

    /** Adds up to amount and returns how much did not fit. */
    public int fill(int amount) {
        int accepted = Math.min(amount, maxFill - fill);
        fill += accepted;
        return amount - accepted;
    }

    /** Takes up to amount and returns how much was taken. */
    public int drain(int amount) {
        int taken = Math.min(amount, fill);
        fill -= taken;
        return taken;
    }
}
