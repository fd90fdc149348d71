/*
 * Acts as the block form of a fluid deposit by forwarding every FluidReserveBlock query and action
 * to the Reserve built in the constructor. The block class adds no logic of its own beyond this
 * delegation. Neighbour updates are also routed to the reserve's settle step. The nested Drained
 * class is a plain block whose only addition is the FluidReserveBlock.Drained type.
 */
package com.ralvetix.blocks.ore;

import com.selnera.backport.Orientation;
import com.selnera.backport.compat.BlockCompat;
import com.selnera.blocks.generic.FluidReserveBlock;
import com.ralvetix.dim.SolarSystem;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;

import org.jspecify.annotations.Nullable;

public class BlockOreFluid extends BlockCompat implements FluidReserveBlock {

    /**
     * Created once in the constructor and final, so every placed copy of this block shares one
     * Reserve; the position comes in through the Level and BlockPos arguments of each call.
     */
    public final Reserve reserve;

    /**
     * Selects the fluid family the Reserve is built for; the value is passed through unchanged.
     */
    public enum ReserveType {
        OIL, GAS, BRINE
    }

    public BlockOreFluid(
            BlockBehaviour.Properties properties,
            @Nullable Supplier<? extends Block> emptyDeposit,
            ReserveType reserveType,
            SolarSystem.Body body,
            @Nullable CelestialOre emptyFamily
    ) {
        super(properties);

        // Both nullable arguments go to the Reserve as given, so the caller decides whether a
        // drained replacement exists at all.
        this.reserve = new Reserve(reserveType, body, emptyDeposit, emptyFamily);
    }

    @Override
    public Fluid primaryFluid() {
        return this.reserve.primaryFluid();
    }

    @Nullable
    @Override
    public Fluid secondaryFluid() {
        return this.reserve.secondaryFluid();
    }

    @Override
    public int primaryAmount() {
        return this.reserve.primaryAmount();
    }

    /**
     * This is the only query that takes a RandomSource, so its result may differ between calls,
     * while primaryAmount takes no randomness.
     */
    @Override
    public int secondaryAmount(RandomSource rand) {
        return this.reserve.secondaryAmount(rand);
    }

    @Override
    public void drain(Level level, BlockPos pos, RandomSource rand, double multiplier) {
        this.reserve.drain(level, pos, rand, multiplier);
    }

    @Override
    public boolean requiresFracking() {
        return this.reserve.requiresFracking();
    }

    @Override
    public void scarSurface(Level level, RandomSource rand, int originX, int originZ, int range) {
        this.reserve.scarSurface(level, rand, originX, originZ, range);
    }

    @Override
    public int blockFluidAmount() {
        return this.reserve.blockFluidAmount();
    }

    @Override
    public void settle(Level level, BlockPos pos, BlockState state) {
        this.reserve.settle(level, pos, state);
    }

    @Override
    protected void neighborChanged(BlockState state, Level level, BlockPos pos, Block adjacent, @Nullable Orientation orientation, boolean movedByPiston) {
        // Any neighbour update runs settle for this position, whatever the changed block,
        // orientation or piston flag; those extra arguments are ignored.
        this.settle(level, pos, state);
    }

    /**
     * Adds no behaviour of its own; its blocks exist to carry the FluidReserveBlock.Drained type.
     */
    public static class Drained extends BlockCompat implements FluidReserveBlock.Drained {
        public Drained(BlockBehaviour.Properties properties) {
            super(properties);
        }
    }
}
