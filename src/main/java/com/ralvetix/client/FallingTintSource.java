/*
 * Gives each block state of a falling tinted block a gray color, with the brightness supplied by
 * BlockFallingTint. It declares SHADE as the only property it reads.
 */
package com.ralvetix.client;

import com.selnera.backport.client.misc.BlockTintSource;
import com.ralvetix.blocks.generic.BlockFallingTint;

import java.awt.Color;
import java.util.Set;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

/**
 * Per-state tint for falling tinted blocks: the {@link BlockFallingTint#SHADE}
 * value mapped to a gray. Registered from
 * {@link SpaceClient#registerBlockTintSources}.
 */
public final class FallingTintSource implements BlockTintSource {

    /** Stateless instance. */
	public static final FallingTintSource INSTANCE = new FallingTintSource();

	private FallingTintSource() {}

	/**
	 * Example: a brightness of 0.5 rounds to channel value 128, giving 0xFF808080. Color.HSBtoRGB
	 * sets the top byte to 0xFF, so the tint is always opaque.
	 */
	@Override
	public int color(BlockState state) {
		//No hue, no saturation: a gray of the block's brightness
		return Color.HSBtoRGB(0.0f, 0.0f, BlockFallingTint.brightness(state));
	}

	@Override
	public Set<Property<?>> relevantProperties() {
		//Only the shade affects the tint
		return Set.of(BlockFallingTint.SHADE);
	}

}
