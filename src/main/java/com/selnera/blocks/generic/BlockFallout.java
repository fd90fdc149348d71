/*
 * Fallout: a thin, soft layer of radioactive dust. defaultProperties gives the settings every
 * fallout block starts from, so variants built on it keep the same behaviour.
 */
package com.selnera.blocks.generic;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;

public class BlockFallout extends Block {

	public BlockFallout(BlockBehaviour.Properties props) {
		super(props);
	}

	/** A fresh builder on each call: a dust layer that breaks at once, lets light through and is swept away by pistons. */
	public static BlockBehaviour.Properties defaultProperties() {
		return BlockBehaviour.Properties.of()
				.mapColor(MapColor.STONE)
				.strength(0.1F, 0.0F)
				.sound(SoundType.GRAVEL)
				.noOcclusion()
				.pushReaction(PushReaction.DESTROY);
	}
}
