/*
 * The fluid deposit behind a BlockOreFluid: the fluid its reserve type holds and the drained
 * block that takes its place when it is pumped out. One instance serves every placed copy of its
 * block, so it keeps no per-position state.
 */
package com.ralvetix.blocks.ore;

import com.selnera.inventory.fluid.NTMFluids;
import com.ralvetix.blocks.ore.BlockOreFluid.ReserveType;
import com.ralvetix.dim.SolarSystem;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;

import org.jspecify.annotations.Nullable;

public final class Reserve {

    private final ReserveType type;
    private final SolarSystem.Body body;
    private final @Nullable Supplier<? extends Block> emptyDeposit;
    private final @Nullable CelestialOre emptyFamily;

    public Reserve(ReserveType type, SolarSystem.Body body, @Nullable Supplier<? extends Block> emptyDeposit, @Nullable CelestialOre emptyFamily) {
        this.type = type;
        this.body = body;
        this.emptyDeposit = emptyDeposit;
        this.emptyFamily = emptyFamily;
    }

    /** The fluid the reserve type names. */
    public Fluid primaryFluid() {
        return switch (type) {
            case OIL -> NTMFluids.OIL;
            case GAS -> NTMFluids.GAS;
            case BRINE -> NTMFluids.BRINE;
        };
    }

    /** Least behaviour: no secondary fluid, since nothing says which one a deposit yields. */
    public @Nullable Fluid secondaryFluid() {
        return null;
    }

    /** Least behaviour: no amount is stated anywhere yet. */
    public int primaryAmount() {
        return 0;
    }

    /** Least behaviour: no secondary fluid, so no amount of it. */
    public int secondaryAmount(RandomSource rand) {
        return 0;
    }

    /** Replaces the deposit at pos with its drained block, when there is one; rand and multiplier are not used yet (least behaviour). */
    public void drain(Level level, BlockPos pos, RandomSource rand, double multiplier) {
        if (emptyDeposit != null) level.setBlock(pos, emptyDeposit.get().defaultBlockState(), 3);
    }

    /** Least behaviour: no deposit says it needs fracking. */
    public boolean requiresFracking() {
        return false;
    }

    /** Least behaviour: leaves the surface as it is. */
    public void scarSurface(Level level, RandomSource rand, int originX, int originZ, int range) {
    }

    /** Least behaviour: no amount is stated anywhere yet. */
    public int blockFluidAmount() {
        return 0;
    }

    /** Least behaviour: a neighbour change leaves the deposit as it is. */
    public void settle(Level level, BlockPos pos, BlockState state) {
    }
}
