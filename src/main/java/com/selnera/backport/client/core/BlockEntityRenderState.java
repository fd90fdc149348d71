/*
 * Backport of the newer game's block-entity render state: the per-frame snapshot a renderer draws from.
 */
package com.selnera.backport.client.core;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntityRenderState {
	public BlockPos blockPos = BlockPos.ZERO;
	public BlockState blockState;
}
