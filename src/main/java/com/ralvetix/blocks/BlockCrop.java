/*
 * A crop that grows on its own soil and only under an atmosphere its test accepts. It knows its
 * seed item and whether it may also be grown in a hydroponic bay.
 */
package com.ralvetix.blocks;

import com.ralvetix.dim.trait.CBT_Atmosphere;

import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class BlockCrop extends Block {

	/** The farmland state the crop must be planted on. */
	protected final Supplier<BlockState> soil;
	/** Accepts the atmospheres the crop grows in. */
	protected final Predicate<CBT_Atmosphere> atmosphere;
	/** The seed item; read lazily, since items register after blocks. */
	protected final Supplier<? extends Item> seed;
	protected final boolean canHydro;

	public BlockCrop(BlockBehaviour.Properties props, Supplier<BlockState> soil, Predicate<CBT_Atmosphere> atmosphere, Supplier<? extends Item> seed, boolean canHydro) {
		super(props);
		this.soil = soil;
		this.atmosphere = atmosphere;
		this.seed = seed;
		this.canHydro = canHydro;
	}
}
