/*
 * Pushes an endpoint's tanks along the lanes it declares: each contact moves as much of the tank's
 * fluid as fits into the receiving tanks of the same fluid at that position.
 */
package com.selnera.api.fluidmk2;

import com.selnera.inventory.fluid.tank.FluidTankNTM;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.entity.BlockEntity;

public final class FluidFlushOutputs {

    public void provide(ServerLevel level, FluidTankEndpoint endpoint) {
        FlushLanes lanes = new FlushLanes();
        endpoint.declareFlush(lanes);
        BlockPos origin = ((BlockEntity) endpoint).getBlockPos();
        for (FlushLanes.Declared lane : lanes.declared) {
            for (int ply = 0; ply < lane.plies(); ply++) {
                lane.targets().targets(ply, origin, (pos, side) -> offer(level, pos, lane.tank()));
            }
        }
    }

    private static void offer(ServerLevel level, BlockPos pos, FluidTankNTM tank) {
        if (tank.getFill() <= 0 || !(level.getBlockEntity(pos) instanceof FluidTankEndpoint receiver)) return;
        for (FluidTankNTM target : receiver.getReceivingTanks()) {
            if (target.getTankType() != tank.getTankType()) continue;
            int moved = tank.getFill() - target.fill(tank.getFill());
            tank.drain(moved);
        }
    }
}
