/* A bedrock ore deposit's heart: its ore, the fluid a bore needs (or null), its colour and tier. */
package com.selnera.blockentity;

import com.selnera.blocks.ModBlockEntities;
import com.selnera.inventory.fluid.FluidStackNTM;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Holds only data that is saved and loaded with the block; nothing here ticks. Each field is
 * public, so whatever code sets it must call setChanged itself for the change to be saved.
 */
public class BlockEntityBedrockOre extends BlockEntity {

    public ItemStack ore = ItemStack.EMPTY;
    /**
     * Null means no fluid. Saving then writes no "fluid" key, and loading gives null back whenever
     * the codec cannot parse what it reads.
     */
    public FluidStackNTM fluid;
    public int color;
    public int tier;

    public BlockEntityBedrockOre(BlockPos pos, BlockState state) {
        super(ModBlockEntities.BEDROCK_ORE.get(), pos, state);
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        // getOrThrow makes an encoding failure throw, so the save fails instead of writing a
        // partial tag.
        tag.put("ore", ItemStack.CODEC.encodeStart(NbtOps.INSTANCE, ore).getOrThrow());
        if (fluid != null) tag.put("fluid", FluidStackNTM.CODEC.encodeStart(NbtOps.INSTANCE, fluid).getOrThrow());
        tag.putInt("color", color);
        tag.putInt("tier", tier);
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        // Parse errors are dropped: a bad or missing "ore" entry loads as ItemStack.EMPTY.
        ore = ItemStack.CODEC.parse(NbtOps.INSTANCE, tag.getCompound("ore")).result().orElse(ItemStack.EMPTY);
        fluid = FluidStackNTM.CODEC.parse(NbtOps.INSTANCE, tag.getCompound("fluid")).result().orElse(null);
        // getInt gives 0 for a missing key, so an older save without colour or tier loads with
        // both at 0.
        color = tag.getInt("color");
        tier = tag.getInt("tier");
    }
}
