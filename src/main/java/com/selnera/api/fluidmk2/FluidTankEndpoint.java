/*
 * A block entity that fluid networks reach: the tanks it sends from, the tanks it receives into,
 * and the flush lanes it pushes its sending tanks along each tick.
 */
package com.selnera.api.fluidmk2;

import com.selnera.inventory.fluid.tank.FluidTankNTM;

public interface FluidTankEndpoint {

    FluidTankNTM[] getSendingTanks();

    default FluidTankNTM[] getReceivingTanks() {
        return new FluidTankNTM[0];
    }

    /** Declares where the sending tanks flush to; by default nowhere. */
    default void declareFlush(FlushLanes lanes) {}
}
