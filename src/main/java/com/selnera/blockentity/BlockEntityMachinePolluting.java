/*
 * Base of machines that pollute: a smoke tank per pollution type takes what the machine emits, in
 * mB (one hundredth of a pollution point each), and what does not fit goes into the chunk's
 * pollution.
 */
package com.selnera.blockentity;

import com.selnera.handler.pollution.PollutionHandler;
import com.selnera.handler.pollution.PollutionType;
import com.selnera.inventory.fluid.NTMFluids;
import com.selnera.inventory.fluid.tank.FluidTankNTM;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BlockEntityMachinePolluting extends BlockEntityMachineBase {

    private final FluidTankNTM[] smokeTanks;

    protected BlockEntityMachinePolluting(BlockEntityType<?> type, BlockPos pos, BlockState state, int slotCount, int smokeCapacity) {
        super(type, pos, state, slotCount);
        this.smokeTanks = new FluidTankNTM[PollutionType.values().length];
        for (int i = 0; i < smokeTanks.length; i++) smokeTanks[i] = new FluidTankNTM(NTMFluids.SMOKE, smokeCapacity);
    }

    public FluidTankNTM[] getSmokeTanks() {
        return smokeTanks;
    }

    public void pollute(PollutionType type, float amount) {
        int overflow = smokeTanks[type.ordinal()].fill((int) Math.ceil(amount * 100));
        if (overflow > 0) PollutionHandler.incrementPollution(level, worldPosition, type, overflow / 100F);
    }
}
