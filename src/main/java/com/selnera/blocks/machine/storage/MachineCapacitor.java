/*
 * A capacitor block: an energy store whose capacity, in HE, is fixed when the block is made.
 * Nothing in the tree charges or discharges it.
 */
package com.selnera.blocks.machine.storage;

import com.selnera.blockentity.machine.storage.BlockEntityCapacitor;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class MachineCapacitor extends Block implements EntityBlock {

	/** How much HE a capacitor of this block can hold. */
	public final long maxPower;

	public MachineCapacitor(long maxPower, Properties props) {
		super(props);
		this.maxPower = maxPower;
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new BlockEntityCapacitor(pos, state);
	}
}
