/*
 * The flush lanes an endpoint declares: for each tank, a lane that names the positions its fluid
 * is offered to, over n plies.
 */
package com.selnera.api.fluidmk2;

import com.selnera.inventory.fluid.tank.FluidTankNTM;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public final class FlushLanes {

    record Declared(FluidTankNTM tank, Lane targets, int plies) {}

    final List<Declared> declared = new ArrayList<>();

    public void add(FluidTankNTM tank, Lane targets, int plies) {
        declared.add(new Declared(tank, targets, plies));
    }

    @FunctionalInterface
    public interface Lane {
        /** Names the receivers for one ply, from the position beyond which they lie. */
        void targets(int ply, BlockPos beyond, Emitter emit);
    }

    @FunctionalInterface
    public interface Emitter {
        /** Offers the tank to the receiver at pos, entering it from fromSide. */
        void contact(BlockPos pos, Direction fromSide);
    }
}
