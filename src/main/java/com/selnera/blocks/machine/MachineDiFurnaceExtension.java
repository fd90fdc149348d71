/*
 * A block that sits on top of a DiFurnace and has its own block entity and capabilities. Using it
 * without an item opens the menu of the furnace directly below, so the extension acts as a second
 * access point to that furnace.
 */
package com.selnera.blocks.machine;

import com.selnera.backport.InteractionResult;
import com.selnera.backport.compat.BlockCompat;
import com.selnera.blockentity.machine.BlockEntityDiFurnace;
import com.selnera.blockentity.machine.BlockEntityDiFurnaceExtension;
import com.selnera.blocks.ITickingBlock;
import com.selnera.blocks.ModBlockEntities;
import com.selnera.capability.ICapabilityBlock;
import com.selnera.capability.MachineCaps;
import com.selnera.inventory.IGUIProvider;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class MachineDiFurnaceExtension extends BlockCompat implements ITickingBlock, ICapabilityBlock {

	public MachineDiFurnaceExtension(BlockBehaviour.Properties props) {
		super(props);
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new BlockEntityDiFurnaceExtension(pos, state);
	}

	@Override
	public MachineCaps caps() {
		// Capabilities are tied to the extension's own block entity type, not to the furnace's.
		return MachineCaps.of(ModBlockEntities.DIFURNACE_EXTENSION).items().fluidOut();
	}

	@Override
	protected InteractionResult backport$useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
		// Sneaking passes the interaction on, so no menu opens.
		if (player.isSecondaryUseActive()) return InteractionResult.PASS;
		// Only the block entity exactly one block down counts; if it is missing or not a
		// DiFurnace, the click passes.
		if (level.getBlockEntity(pos.below()) instanceof BlockEntityDiFurnace be) {
			// The menu opens only on the server, while both sides return SUCCESS so the client
			// also treats the click as handled.
			if (!level.isClientSide()) {
				IGUIProvider.openBlockMenu(player, be, pos.below());
			}
			return InteractionResult.SUCCESS;
		}
		return InteractionResult.PASS;
	}
}
