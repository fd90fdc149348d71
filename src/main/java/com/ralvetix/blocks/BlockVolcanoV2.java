/*
 * A block that owns a BlockEntityLightningVolcano and charges it by a random amount when it is
 * placed. The codec rebuilds the block from its properties alone, because the block has no other
 * constructor state.
 */
package com.ralvetix.blocks;

import com.selnera.backport.compat.BlockCompat;
import com.selnera.blocks.ITickingBlock;
import com.ralvetix.blockentity.deco.BlockEntityLightningVolcano;
import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.jspecify.annotations.Nullable;

public class BlockVolcanoV2 extends BlockCompat implements ITickingBlock{
	public static final MapCodec<BlockVolcanoV2> CODEC = simpleCodec(BlockVolcanoV2::new);

	public BlockVolcanoV2(BlockBehaviour.Properties properties) {
		super(properties);
	}

	@Override
	protected MapCodec<? extends BlockVolcanoV2> codec() {
		return CODEC;
	}

	@Override
	public @Nullable BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new BlockEntityLightningVolcano(pos, state);
	}

	@Override
	public void setPlacedBy(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
		// Only the server picks the charge. The instanceof check skips the call if the block
		// entity at pos is missing or of another type. nextInt(400) gives a charge from 0 to 399
		// inclusive.
		if(!level.isClientSide())
			if (level.getBlockEntity(pos) instanceof BlockEntityLightningVolcano volcano) volcano.charge(level.getRandom().nextInt(400));
	}
}
