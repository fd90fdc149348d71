/* A bedrock ore deposit's heart: its ore, the fluid a bore needs (or null), its colour and tier. */
package com.selnera.blockentity;

import com.selnera.blocks.ModBlockEntities;
import com.selnera.inventory.fluid.FluidStackNTM;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntityBedrockOre extends BlockEntity {

    public ItemStack ore = ItemStack.EMPTY;
    public FluidStackNTM fluid;
    public int color;
    public int tier;

    public BlockEntityBedrockOre(BlockPos pos, BlockState state) {
        super(ModBlockEntities.BEDROCK_ORE.get(), pos, state);
    }
}
