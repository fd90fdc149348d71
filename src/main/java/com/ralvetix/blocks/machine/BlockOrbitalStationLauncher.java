/*
 * The orbital station launcher: a docking port with its own block entity, which ticks on both
 * sides with the tickers registered on its type. Launching is not in the tree.
 */
package com.ralvetix.blocks.machine;

import com.ralvetix.blockentity.machine.BlockEntityOrbitalStationLauncher;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class BlockOrbitalStationLauncher extends BlockOrbitalStation {

	public BlockOrbitalStationLauncher(Properties props) {
		// A port, not the station's main block.
		super(props, false);
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new BlockEntityOrbitalStationLauncher(pos, state);
	}
}
