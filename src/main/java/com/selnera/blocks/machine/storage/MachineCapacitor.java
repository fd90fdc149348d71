/*
 * A capacitor block: an energy store whose capacity, in HE, is fixed when the block is made.
 * Nothing in the tree charges or discharges it.
 */
package com.selnera.blocks.machine.storage;

import net.minecraft.world.level.block.Block;

public class MachineCapacitor extends Block {

	/** How much HE a capacitor of this block can hold. */
	public final long maxPower;

	public MachineCapacitor(long maxPower, Properties props) {
		super(props);
		this.maxPower = maxPower;
	}
}
