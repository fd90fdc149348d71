/*
 * Rubber grass, the top soil of Tekto's rubber biomes, on which rubber plants grow.
 */
package com.ralvetix.blocks;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class RubberGrass extends Block {

	public RubberGrass(BlockBehaviour.Properties props) {
		super(props);
	}
}
