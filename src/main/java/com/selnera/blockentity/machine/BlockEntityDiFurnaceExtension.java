/*
 * Makes the block above a double furnace act as a view onto it: every container, sided-access and
 * smoke-tank call looks up the furnace entity directly below and forwards to it. core() is
 * resolved again on each call with nothing cached, so once the furnace is gone the forwarding
 * methods answer with empty stacks, zero size, no slots or refusal.
 */
package com.selnera.blockentity.machine;

import com.selnera.api.fluidmk2.FluidTankEndpoint;
import com.selnera.blockentity.BlockEntityMachineBase;
import com.selnera.blocks.ModBlockEntities;
import com.selnera.inventory.fluid.tank.FluidTankNTM;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The upper extension of the double furnace. It has no slots of its own:
 * all contents and smoke tanks delegate to the furnace directly below, and
 * with no furnace below it behaves as an empty, slot-less block.
 */
public class BlockEntityDiFurnaceExtension extends BlockEntityMachineBase implements FluidTankEndpoint {

    public BlockEntityDiFurnaceExtension(BlockPos pos, BlockState state) {
        // Zero slots of its own; every item access goes through the forwarding overrides.
        super(ModBlockEntities.DIFURNACE_EXTENSION.get(), pos, state, 0);
    }

    public BlockEntityDiFurnace core() {
        // Null when the level is unset or the entity below is not a double furnace.
        return level != null && level.getBlockEntity(worldPosition.below()) instanceof BlockEntityDiFurnace be ? be
                : null;
    }

    @Override
    protected Component getDefaultName() {
        return Component.translatable("container.diFurnace");
    }

    // === delegated Container (item access on the upper block reaches the
    // core inventory) ===

    @Override
    public int getContainerSize() {
        // Mirrors the furnace's four slots only while a furnace is present.
        return core() == null ? 0 : 4;
    }

    @Override
    public boolean isEmpty() {
        return core() == null || core().isEmpty();
    }

    @Override
    public net.minecraft.world.item.ItemStack getItem(int slot) {
        return core() == null ? net.minecraft.world.item.ItemStack.EMPTY : core().getItem(slot);
    }

    @Override
    public net.minecraft.world.item.ItemStack removeItem(int slot, int amount) {
        return core() == null ? net.minecraft.world.item.ItemStack.EMPTY : core().removeItem(slot, amount);
    }

    @Override
    public net.minecraft.world.item.ItemStack removeItemNoUpdate(int slot) {
        return core() == null ? net.minecraft.world.item.ItemStack.EMPTY : core().removeItemNoUpdate(slot);
    }

    @Override
    public void setItem(int slot, net.minecraft.world.item.ItemStack stack) {
        // Writes are silently dropped when there is no furnace below.
        if (core() != null) core().setItem(slot, stack);
    }

    @Override
    public void clearContent() {
        if (core() != null) core().clearContent();
    }

    @Override
    public int[] getSlotsForFace(Direction side) {
        return core() == null ? new int[0] : core().getSlotsForFace(side);
    }

    @Override
    public boolean canPlaceItem(int slot, net.minecraft.world.item.ItemStack stack) {
        return core() != null && core().canPlaceItem(slot, stack);
    }

    @Override
    public boolean canPlaceItemThroughFace(int slot, net.minecraft.world.item.ItemStack stack, Direction dir) {
        // Face rules are the furnace's, so a hopper on this block must match the furnace's side
        // modes.
        return core() != null && core().canPlaceItemThroughFace(slot, stack, dir);
    }

    @Override
    public boolean canTakeItemThroughFace(int slot, net.minecraft.world.item.ItemStack stack, Direction dir) {
        return core() != null && core().canTakeItemThroughFace(slot, stack, dir);
    }

    @Override
    public FluidTankNTM[] getSendingTanks() {
        // Pipes on this block draw from the furnace's own smoke tanks.
        return core() == null ? new FluidTankNTM[0] : core().getSmokeTanks();
    }

    /** Drops nothing itself: the contents belong to the core below. */
    @Override
    public void preRemoveSideEffects(BlockPos pos, BlockState state) {
    }
}
